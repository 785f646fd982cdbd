package anywheresoftware.b4a.objects;

public class SimpleExoPlayerWrapper {
    public Object CreateListSource(anywheresoftware.b4a.objects.collections.List Sources) { return null; }
    public Object CreateUriSource(String Uri) { return null; }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName) { }
    public void Pause() { }
    public void Play() { }
    public void Prepare(Object Source) { }
    public void setPosition(int value) { }
}
