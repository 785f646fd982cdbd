// Stand-in for the B4A Firebase Analytics wrapper: each event is written to android.util.Log and kept in
// an in-memory list ("name {params}") that a test can read.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
    public static final java.util.List<String> events = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public void Initialize() {
        Log.i("FirebaseAnalytics", "initialized");
    }

    /**
     * Only logged and listed here; the library sends it to Firebase Analytics.
     */
    public void SendEvent(String EventName, Map Parameters) {
        String event = EventName + " " + (Parameters == null || Parameters.getObjectOrNull() == null ? "{}" : Parameters.getObject());
        Log.i("FirebaseAnalytics", event);
        events.add(event);
    }
}
