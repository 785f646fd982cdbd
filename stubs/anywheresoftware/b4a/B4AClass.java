package anywheresoftware.b4a;

public interface B4AClass {
    public abstract static class ImplB4AClass {
        public anywheresoftware.b4a.BA ba;
    }
}
