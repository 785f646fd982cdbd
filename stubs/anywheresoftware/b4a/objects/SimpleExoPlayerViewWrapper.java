package anywheresoftware.b4a.objects;

public class SimpleExoPlayerViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.View> {
    public void setPlayer(anywheresoftware.b4a.objects.SimpleExoPlayerWrapper Player) { }
    public void setUseController(boolean b) { }
}
