package anywheresoftware.b4a.objects;

public class ButtonWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.Button> {
}
