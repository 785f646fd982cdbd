package anywheresoftware.b4a.objects;

public class LabelWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.TextView> {
}
