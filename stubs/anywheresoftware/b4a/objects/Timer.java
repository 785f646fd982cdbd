package anywheresoftware.b4a.objects;

public class Timer {
    public boolean getEnabled() { return false; }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName, long Interval) { }
    public boolean IsInitialized() { return false; }
    public void setEnabled(boolean Enabled) { }
}
