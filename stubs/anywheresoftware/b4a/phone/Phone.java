// Stand-in for the B4A runtime's Phone (device information) and Phone.LogCat (the app's own log lines as events).
package anywheresoftware.b4a.phone;

import android.os.Build;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

public class Phone {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** A value of the secure settings (such as "android_id"). */
    public static String GetSettings(String Settings) {
        return android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings);
    }

    /** One listener at a time receives the lines that Common.LogImpl writes, as <EventName>_logcatdata(data, length). */
    public static class LogCat {
        private static volatile BA ba;
        private static volatile String event;

        /**
         * Args is ignored and no logcat process is started, unlike B4A, which runs logcat with
         * Args; data arrives only through feed, so the listener sees only this app's own lines.
         */
        public static void LogCatStart(BA ba, String[] Args, String EventName) throws InterruptedException, java.io.IOException {
            event = EventName.toLowerCase(BA.cul) + "_logcatdata";
            LogCat.ba = ba;
        }

        public static void LogCatStop() throws java.io.IOException {
            ba = null;
        }

        /** Called by Common.LogImpl with each logged line. */
        public static void feed(String line) {
            BA b = ba;
            if (b == null)
                return;
            byte[] data = (line + "\n").getBytes(StandardCharsets.UTF_8);
            b.raiseEventFromUI(null, event, data, data.length);
        }
    }
}
