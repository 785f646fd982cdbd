// Stand-in for the B4A runtime's ServiceHelper: makes sure the starter service has run before an activity's
// Activity_Create (activities queue their first layout until it is created) and hands on start intents.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(android.app.Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

        private static Class<?> starter() throws ClassNotFoundException {
            return Class.forName(BA.applicationContext.getPackageName() + ".starter");
        }

        /** True when the starter already runs (the activity goes on); else starts it and queues the layout. */
        public static boolean startFromActivity(Activity act, BA ba, Runnable waitForLayout, boolean noStarter) {
            try {
                if (noStarter || starter().getField("processBA").get(null) != null)
                    return true;
                waitForLayouts.add(waitForLayout);
                act.startService(new Intent(act, starter()));
                return false;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /** Called by the starter once created: runs the activities' queued layouts. */
        public static boolean runWaitForLayouts() {
            for (Runnable r : new ArrayList<Runnable>(waitForLayouts))
                BA.handler.post(r);
            waitForLayouts.clear();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper sh, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starterService, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
