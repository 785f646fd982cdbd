package anywheresoftware.b4a.objects;

public class CSBuilder extends anywheresoftware.b4a.AbsObjectWrapper<android.text.SpannableStringBuilder> {
    public anywheresoftware.b4a.objects.CSBuilder Alignment(android.text.Layout.Alignment Alignment) { return null; }
    public anywheresoftware.b4a.objects.CSBuilder Append(CharSequence Text) { return null; }
    public anywheresoftware.b4a.objects.CSBuilder Bold() { return null; }
    public anywheresoftware.b4a.objects.CSBuilder Color(int Color) { return null; }
    public anywheresoftware.b4a.objects.CSBuilder Image(android.graphics.Bitmap Bitmap, int Width, int Height, boolean Baseline) { return null; }
    public anywheresoftware.b4a.objects.CSBuilder Initialize() { return null; }
    public anywheresoftware.b4a.objects.CSBuilder Pop() { return null; }
    public anywheresoftware.b4a.objects.CSBuilder PopAll() { return null; }
    public anywheresoftware.b4a.objects.CSBuilder Size(int Size) { return null; }
    public anywheresoftware.b4a.objects.CSBuilder Typeface(android.graphics.Typeface Typeface) { return null; }
    public anywheresoftware.b4a.objects.CSBuilder VerticalAlign(int Shift) { return null; }
}
