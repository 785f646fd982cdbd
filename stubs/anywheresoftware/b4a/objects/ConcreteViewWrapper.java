package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.View> {
}
