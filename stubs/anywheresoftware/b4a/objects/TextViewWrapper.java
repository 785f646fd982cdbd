package anywheresoftware.b4a.objects;

public class TextViewWrapper<T extends android.widget.TextView> extends anywheresoftware.b4a.objects.ViewWrapper<T> {
    public String getText() { return null; }
    public float getTextSize() { return 0; }
    public void setGravity(int Gravity) { }
    public void setText(CharSequence Text) { }
    public void setTextColor(int Color) { }
    public void setTextSize(float TextSize) { }
    public void setTypeface(android.graphics.Typeface Typeface) { }
}
