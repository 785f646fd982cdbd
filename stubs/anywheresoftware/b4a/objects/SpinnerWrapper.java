package anywheresoftware.b4a.objects;

public class SpinnerWrapper extends anywheresoftware.b4a.objects.ViewWrapper<anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner> {
    public float getTextSize() { return 0; }
    public void setTextSize(float TextSize) { }
    public static class B4ASpinner extends android.widget.Spinner {
        public B4ASpinner(android.content.Context context) { super(context); }
    }
}
