package anywheresoftware.b4a.objects;

public class ScrollViewWrapper {
    public anywheresoftware.b4a.objects.PanelWrapper getPanel() { return null; }
    public int getScrollPosition() { return 0; }
    public void setScrollPosition(int Scroll) { }
}
