// Stand-in for the B4A runtime's ConcreteViewWrapper: a ViewWrapper over any android.view.View.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
