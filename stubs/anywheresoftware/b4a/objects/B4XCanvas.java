package anywheresoftware.b4a.objects;

public class B4XCanvas {
    public void ClipPath(anywheresoftware.b4a.objects.B4XCanvas.B4XPath Path) throws Exception { }
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper CreateBitmap() { return null; }
    public void DrawBitmap(android.graphics.Bitmap Bitmap, anywheresoftware.b4a.objects.B4XCanvas.B4XRect Destination) { }
    public void DrawRect(anywheresoftware.b4a.objects.B4XCanvas.B4XRect Rect, int Color, boolean Filled, float StrokeWidth) { }
    public anywheresoftware.b4a.objects.B4XCanvas.B4XRect getTargetRect() { return null; }
    public void Initialize(anywheresoftware.b4a.objects.B4XViewWrapper View) { }
    public void Invalidate() { }
    public void Release() { }
    public void RemoveClip() { }
    public static class B4XPath {
        public anywheresoftware.b4a.objects.B4XCanvas.B4XPath InitializeRoundedRect(anywheresoftware.b4a.objects.B4XCanvas.B4XRect Rect, float CornersRadius) { return null; }
    }
    public static class B4XRect {
        public float getHeight() { return 0; }
        public float getWidth() { return 0; }
        public void Initialize(float Left, float Top, float Right, float Bottom) { }
    }
}
