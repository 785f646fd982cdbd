package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements anywheresoftware.b4a.ObjectWrapper<T> {
    public static anywheresoftware.b4a.ObjectWrapper ConvertToWrapper(anywheresoftware.b4a.ObjectWrapper ow, Object o) { return null; }
    public T getObject() { return null; }
    public T getObjectOrNull() { return null; }
    public boolean IsInitialized() { return false; }
    public void setObject(T object) { }
}
