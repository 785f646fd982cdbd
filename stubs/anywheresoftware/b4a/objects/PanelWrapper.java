package anywheresoftware.b4a.objects;

public class PanelWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.ViewGroup> {
    public void AddView(android.view.View View, int Left, int Top, int Width, int Height) { }
    public Object Get(int index) { return null; }
    public int getSize() { return 0; }
    public anywheresoftware.b4a.objects.ConcreteViewWrapper GetView(int Index) { return null; }
    public anywheresoftware.b4a.keywords.LayoutValues LoadLayout(String LayoutFile, anywheresoftware.b4a.BA ba) throws Exception { return null; }
    public void RemoveAllViews() { }
}
