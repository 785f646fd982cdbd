package anywheresoftware.b4a.objects;

public class B4XViewWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public int getHeight() { return 0; }
    public int getScrollViewContentHeight() { return 0; }
    public int getTop() { return 0; }
    public anywheresoftware.b4a.objects.B4XViewWrapper GetView(int Index) { return null; }
    public int getWidth() { return 0; }
    public void LoadLayout(String LayoutFile, anywheresoftware.b4a.BA ba) throws Exception { }
    public void SetBitmap(android.graphics.Bitmap Bitmap) { }
    public void setColor(int Color) { }
    public void SetColorAndBorder(int BackgroundColor, int BorderWidth, int BorderColor, int BorderCornerRadius) { }
    public void setFont(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont f) { }
    public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) { }
    public void setScrollViewContentHeight(int d) { }
    public void setText(CharSequence s) { }
    public void setTextColor(int c) { }
    public void setTextSize(float d) { }
    public void setTop(int d) { }
    public void setVisible(boolean b) { }
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper Snapshot() { return null; }
    public static class B4XBitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Bitmap> {
        public double getHeight() { return 0; }
        public double getWidth() { return 0; }
        public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper Resize(int Width, int Height, boolean KeepAspectRatio) { return null; }
    }
    public static class B4XFont {
    }
    public static class XUI {
        public static int Color_ARGB(int Alpha, int R, int G, int B) { return 0; }
        public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont CreateFont(android.graphics.Typeface Typeface, float Size) { return null; }
        public static anywheresoftware.b4a.objects.B4XViewWrapper CreatePanel(anywheresoftware.b4a.BA ba, String EventName) { return null; }
        public static String getDefaultFolder() { return null; }
        public static boolean getIsB4J() { return false; }
        public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper LoadBitmap(String Dir, String FileName) throws java.io.IOException { return null; }
        public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper LoadBitmapResize(String Dir, String FileName, int Width, int Height, boolean KeepAspectRatio) throws java.io.IOException { return null; }
        public static void SetDataFolder(String AppName) { }
    }
}
