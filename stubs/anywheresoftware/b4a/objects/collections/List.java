package anywheresoftware.b4a.objects.collections;

public class List extends anywheresoftware.b4a.AbsObjectWrapper<java.util.List<Object>> implements anywheresoftware.b4a.BA.IterableList {
    public void Add(Object item) { }
    public void AddAll(anywheresoftware.b4a.objects.collections.List List) { }
    public void Clear() { }
    public Object Get(int Index) { return null; }
    public int getSize() { return 0; }
    public void Initialize() { }
    public void Set(int Index, Object Item) { }
}
