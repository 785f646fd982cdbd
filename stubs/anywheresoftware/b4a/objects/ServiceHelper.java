package anywheresoftware.b4a.objects;

public class ServiceHelper {
    public ServiceHelper(android.app.Service service) {  }
    public static void init() { }
    public static class StarterHelper {
        public static void addWaitForLayout(Runnable r) { }
        public static anywheresoftware.b4a.objects.IntentWrapper handleStartIntent(android.content.Intent intent, anywheresoftware.b4a.objects.ServiceHelper sh, anywheresoftware.b4a.BA ba) { return null; }
        public static boolean onStartCommand(anywheresoftware.b4a.BA ba, Runnable handleStart) { return false; }
        public static void removeWaitForLayout() { }
        public static boolean runWaitForLayouts() { return false; }
        public static boolean startFromActivity(android.app.Activity act, anywheresoftware.b4a.BA ba, Runnable waitForLayout, boolean noStarter) { return false; }
        public static void startServiceFromReceiver(android.content.Context context, android.content.Intent intent, boolean starterService, Class<?> baClass) { }
    }
}
