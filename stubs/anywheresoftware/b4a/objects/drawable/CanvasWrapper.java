package anywheresoftware.b4a.objects.drawable;

public class CanvasWrapper {
    public static class BitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Bitmap> {
        public void Initialize(String Dir, String FileName) throws java.io.IOException { }
        public void InitializeSample(String Dir, String FileName, int MaxWidth, int MaxHeight) throws java.io.IOException { }
        public void WriteToStream(java.io.OutputStream OutputStream, int Quality, android.graphics.Bitmap.CompressFormat Format) { }
    }
}
