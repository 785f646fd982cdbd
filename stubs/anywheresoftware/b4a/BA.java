package anywheresoftware.b4a;

public class BA {
    public BA(anywheresoftware.b4a.BA otherBA, Object eventTarget, java.util.HashMap<String, java.lang.reflect.Method> subs, String className) {  }
    public BA(android.content.Context context, anywheresoftware.b4a.BALayout vg, anywheresoftware.b4a.BA processBA, String notUsed, String className) {  }
    public BA(android.content.Context context, anywheresoftware.b4a.BALayout vg, anywheresoftware.b4a.BA processBA, anywheresoftware.b4a.BA.SharedProcessBA.ModuleType moduleType, String className) {  }
    public android.app.Activity activity;
    public static android.app.Application applicationContext;
    public static final java.util.Locale cul = java.util.Locale.US;
    public static android.os.Handler handler;
    public java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.BA processBA;
    public static ThreadLocal<Object> senderHolder;
    public android.app.Service service;
    public anywheresoftware.b4a.BA.SharedProcessBA sharedProcessBA;
    public static boolean fastSubCompare(String s1, String s2) { return false; }
    public static <T extends Enum<T>> T getEnumFromString(Class<T> enumType, String name) { return null; }
    public static boolean isShellModeRuntimeCheck(anywheresoftware.b4a.BA ba) { return false; }
    public void loadHtSubs(Class<?> cls) { }
    public static void LogInfo(String Message) { }
    public static String NumberToString(double value) { return null; }
    public static String NumberToString(int value) { return null; }
    public static boolean ObjectToBoolean(Object o) { return false; }
    public static char ObjectToChar(Object o) { return 0; }
    public static CharSequence ObjectToCharSequence(Object Text) { return null; }
    public static long ObjectToLongNumber(Object o) { return 0; }
    public static double ObjectToNumber(Object o) { return 0; }
    public static String ObjectToString(Object o) { return null; }
    public void onActivityResult(int request, int result, android.content.Intent intent) { }
    public Object raiseEvent(Object sender, String event, Object... params) { return null; }
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) { return null; }
    public Object raiseEventFromDifferentThread(Object sender, Object container, int TaskId, String event, boolean throwErrorIfMissingSub, Object[] params) { return null; }
    public void raiseEventFromUI(Object sender, String event, Object... params) { }
    public boolean runHook(String hook, Object target, Object[] args) { return false; }
    public void setActivityPaused(boolean value) { }
    public void setLastException(Exception e) { }
    public boolean subExists(String sub) { return false; }
    public static int switchObjectToInt(Object test, Object... values) { return 0; }
    public static String TypeToString(Object o, boolean clazz) { return null; }
    public interface IterableList {
        Object Get(int index);
        int getSize();
    }
    public abstract static class ResumableSub {
        public int catchState;
        public int state;
        public abstract void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception;
    }
    public static class SharedProcessBA {
        public java.lang.ref.WeakReference<anywheresoftware.b4a.BA> activityBA;
        public enum ModuleType {
            RECEIVER;
        }
    }
    public interface SubDelegator {
        static final Object SubNotFound = new Object();
        Object callSub(String sub, Object Sender, Object[] args) throws Exception;
    }
}
