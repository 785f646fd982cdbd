package anywheresoftware.b4a.phone;

public class PackageManagerWrapper {
    public anywheresoftware.b4a.objects.IntentWrapper GetApplicationIntent(String Package) { return null; }
    public anywheresoftware.b4a.objects.collections.List QueryIntentActivities(android.content.Intent Intent) { return null; }
}
