// Stand-in for the B4A runtime's B4AClass: the base of the app's B4X classes (pages), each holding its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
    public abstract static class ImplB4AClass {
        public BA ba;
    }
}
