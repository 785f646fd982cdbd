// Stand-in for the B4A runtime's BA: one per module (process, activity, B4X class instance). It finds the
// sub `_<event>` of its module by name and calls it, resumes resumable subs that wait for an event, and hands
// errors that a sub does not catch to starter's Application_Error. Written from the app's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Activity activity;
    public final BA processBA;
    /** The class instance (B4X class), the Activity (activity BA) or null (process BA: static subs). */
    public final Object eventTarget;
    public final String className;
    public final HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    public android.app.Service service;
    private boolean paused;
    private Exception lastException;

    private static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
    private static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<String, ArrayList<Runnable>>();
    private static WeakReference<Activity> topActivity = new WeakReference<Activity>(null);

    /** A B4X class instance's BA. */
    public BA(BA otherBA, Object eventTarget, HashMap<String, Method> subs, String className) {
        this.context = otherBA.context;
        this.activity = otherBA.activity;
        this.processBA = otherBA.processBA != null ? otherBA.processBA : otherBA;
        this.eventTarget = eventTarget;
        this.className = className;
        this.htSubs = subs != null ? subs : new HashMap<String, Method>();
        this.sharedProcessBA = otherBA.sharedProcessBA;
    }

    /** An activity's or a service's process BA (processBA null), or an activity's own BA. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        setApplication(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA;
        this.eventTarget = this.activity;
        this.className = className;
        this.htSubs = processBA == null ? new HashMap<String, Method>() : null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    /** A receiver's process BA. */
    public BA(Context context, BALayout vg, BA processBA, SharedProcessBA.ModuleType moduleType, String className) {
        this(context, vg, processBA, (String) null, className);
    }

    private static void setApplication(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == applicationContext)
            return;
        applicationContext = app;
        anywheresoftware.b4a.keywords.Common.Density = app.getResources().getDisplayMetrics().density;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { topActivity = new WeakReference<Activity>(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { topActivity = new WeakReference<Activity>(a); }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** This module's Activity, else the Activity of its process (null when neither runs). */
    public Activity findActivity() {
        BA actBA = sharedProcessBA != null && sharedProcessBA.activityBA != null ? sharedProcessBA.activityBA.get() : null;
        return activity != null ? activity : actBA != null ? actBA.activity : null;
    }

    /** The Activity in front (for dialogs, permission requests and toasts of the stand-ins). */
    public static Activity currentActivity() {
        return topActivity.get();
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (name.startsWith("_") && !htSubs.containsKey(name.substring(1).toLowerCase(cul))) {
                m.setAccessible(true);
                htSubs.put(name.substring(1).toLowerCase(cul), m);
            }
        }
    }

    private BA dispatcher() {
        return htSubs == null && processBA != null ? processBA : this;
    }

    public boolean subExists(String sub) {
        BA d = dispatcher();
        return d.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        BA d = dispatcher();
        if (d != this)
            return d.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        event = event.toLowerCase(cul);
        if (resumeWaiter(event, sender, params))
            return null;
        if (paused && !allowDuringPause && eventTarget == null) {
            BA.LogInfo("ignoring event: " + event + " (paused)");
            return null;
        }
        try {
            senderHolder.set(sender);
            if (eventTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs.get(event);
            if (m == null) {
                // With a sub missing and throwErrorIfMissingSub true, this stub only logs and
                // returns null, whereas B4A throws a "Sub ... was not found" exception.
                if (throwErrorIfMissingSub)
                    LogInfo("sub not found: " + event);
                return null;
            }
            Object target = java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : eventTarget;
            // Arguments are cut or padded to the sub's parameter count by fit, whereas B4A reports
            // an error when an event's arguments do not match the sub's signature.
            return m.invoke(target, fit(m, params));
        } catch (Throwable e) {
            uncaught(e);
            return null;
        }
    }

    /** Cuts or pads the arguments to the sub's parameter count (primitive parameters get zeros). */
    private static Object[] fit(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        if (params == null)
            params = new Object[0];
        if (params.length == types.length)
            return params;
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (i < params.length)
                out[i] = params[i];
            else if (types[i] == boolean.class)
                out[i] = false;
            else if (types[i].isPrimitive())
                out[i] = 0;
        }
        return out;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event, boolean throwErrorIfMissingSub, final Object[] params) {
        raiseEventFromUI(sender, event, params);
        return null;
    }

    // ---- resumable subs: Common.WaitFor registers here; raising the event resumes the sub ----

    public static void addWaiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
        waiters.add(new Object[]{event.toLowerCase(cul), ba, rs, unwrap(senderFilter)});
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    /** Resumes the first sub waiting for this event from this sender; true when one took it. */
    public static boolean resumeWaiter(String event, Object sender, Object[] params) {
        sender = unwrap(sender);
        for (Iterator<Object[]> it = waiters.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(event) && (w[3] == null || w[3] == sender)) {
                it.remove();
                resume((BA) w[1], (ResumableSub) w[2], params);
                return true;
            }
        }
        return false;
    }

    public static void resume(BA ba, ResumableSub rs, Object[] params) {
        try {
            senderHolder.set(null);
            rs.resume(ba, params);
        } catch (Throwable e) {
            uncaught(e);
        }
    }

    // ---- errors ----

    /** An error no sub caught: as Android's default handler would, hand it to starter's Application_Error. */
    public static void uncaught(Throwable e) {
        while ((e instanceof InvocationTargetException || e.getClass() == RuntimeException.class) && e.getCause() != null)
            e = e.getCause();
        Log.e("B4A", "uncaught error", e);
        try {
            Class<?> starter = Class.forName(applicationContext.getPackageName() + ".starter");
            BA sba = (BA) starter.getField("processBA").get(null);
            Method m = sba == null ? null : sba.htSubs.get("application_error");
            if (m == null || inErrorHandler)
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            inErrorHandler = true;
            anywheresoftware.b4a.objects.B4AException ex = new anywheresoftware.b4a.objects.B4AException();
            ex.setObject(e);
            Object crash = m.invoke(null, ex, Log.getStackTraceString(e));
            if (Boolean.TRUE.equals(crash))
                LogInfo("** Application_Error returned True: the process would end here **");
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception other) {
            throw new RuntimeException(other);
        } finally {
            inErrorHandler = false;
        }
    }

    private static boolean inErrorHandler;

    public void setLastException(Exception e) {
        dispatcher().lastException = e;
        LogInfo("(" + e.getClass().getSimpleName() + ") " + e.getMessage());
    }

    public Exception getLastException() {
        return dispatcher().lastException;
    }

    // ---- activity state and delayed calls ----

    public void setActivityPaused(boolean value) {
        paused = value;
        if (!value) {
            ArrayList<Runnable> calls = pendingCalls.remove(className);
            if (calls != null)
                for (Runnable r : calls)
                    handler.post(r);
        }
    }

    public boolean isActivityPaused() {
        return dispatcher().paused;
    }

    /** Runs r once the module named className is running (after its next resume). */
    public static void whenRunning(String className, Runnable r) {
        ArrayList<Runnable> calls = pendingCalls.get(className);
        if (calls == null)
            pendingCalls.put(className, calls = new ArrayList<Runnable>());
        calls.add(r);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void onActivityResult(int request, int result, android.content.Intent intent) {
        raiseEvent(null, "activity_result", request, result, intent);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    // ---- conversions ----

    public static void LogInfo(String Message) {
        Log.i("B4A", Message);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 == s2 || s1.equalsIgnoreCase(s2);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> enumType, String name) {
        return Enum.valueOf(enumType, name);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static CharSequence ObjectToCharSequence(Object Text) {
        return Text instanceof CharSequence ? (CharSequence) Text : String.valueOf(Text);
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o).trim());
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : String.valueOf(test).equals(String.valueOf(v)))
                return i;
        }
        return -1;
    }

    public static String TypeToString(Object o, boolean clazz) {
        return o == null ? "null" : (clazz ? "class " : "") + o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
    }

    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    public abstract static class ResumableSub {
        public int catchState;
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public enum ModuleType {
            RECEIVER;
        }
    }

    public interface SubDelegator {
        static final Object SubNotFound = new Object();
        Object callSub(String sub, Object Sender, Object[] args) throws Exception;
    }
}
