package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.widget.ImageView> {
    public void setBitmap(android.graphics.Bitmap value) { }
    public void setGravity(int value) { }
}
