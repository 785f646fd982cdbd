package anywheresoftware.b4a.objects.collections;

public class Map extends anywheresoftware.b4a.AbsObjectWrapper<java.util.Map> {
    public Object Get(Object Key) { return null; }
    public void Initialize() { }
    public Object Put(Object Key, Object Value) { return null; }
}
