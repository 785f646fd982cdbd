package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
    public void Initialize() { }
    public void SendEvent(String EventName, anywheresoftware.b4a.objects.collections.Map Parameters) { }
}
