package anywheresoftware.b4a.objects;

public class ViewWrapper<T extends android.view.View> extends anywheresoftware.b4a.AbsObjectWrapper<T> {
    public static int lastId;
    public int getHeight() { return 0; }
    public int getLeft() { return 0; }
    public Object getTag() { return null; }
    public int getTop() { return 0; }
    public int getWidth() { return 0; }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName) { }
    public void RemoveView() { }
    public void setBackground(android.graphics.drawable.Drawable drawable) { }
    public anywheresoftware.b4a.objects.drawable.BitmapDrawable SetBackgroundImageNew(android.graphics.Bitmap Bitmap) { return null; }
    public void setEnabled(boolean Enabled) { }
    public void setHeight(int height) { }
    public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) { }
    public void setLeft(int left) { }
    public void setTag(Object tag) { }
    public void setTop(int top) { }
    public void setVisible(boolean Visible) { }
    public void SetVisibleAnimated(int Duration, boolean Visible) { }
    public void setWidth(int width) { }
}
