package anywheresoftware.b4a.objects;

public class ActivityWrapper {
    public ActivityWrapper(anywheresoftware.b4a.BA ba, String name) {  }
    public void Finish() { }
    public anywheresoftware.b4a.keywords.LayoutValues LoadLayout(String LayoutFile, anywheresoftware.b4a.BA ba) throws Exception { return null; }
    public void reinitializeForShell(anywheresoftware.b4a.BA ba, String name) { }
}
