package anywheresoftware.b4a.objects;

public class RuntimePermissions {
    public boolean Check(String Permission) { return false; }
    public void CheckAndRequest(anywheresoftware.b4a.BA ba, String Permission) { }
    public String GetSafeDirDefaultExternal(String SubFolder) { return null; }
}
