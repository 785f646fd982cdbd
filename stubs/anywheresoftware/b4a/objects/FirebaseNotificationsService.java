// Stand-in for the B4A Firebase messaging library: the message wrapper hands the extras of a push intent
// to the app as the message data (raising <event>_MessageArrived) and records topic subscriptions.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
    /** Topics subscribed to, in order (readable by tests). */
    public static final java.util.Set<String> topics = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    public static class FirebaseMessageWrapper extends AbsObjectWrapper<Object> {
        private BA ba;

        public void Initialize(BA ba, String EventName) {
            this.ba = ba;
            setObject(EventName.toLowerCase(BA.cul));
        }

        /** A push intent's extras are the message data; returns false for an intent without data. */
        @SuppressWarnings("deprecation")
        public boolean HandleIntent(Intent Intent) {
            Bundle extras = Intent == null ? null : Intent.getExtras();
            if (extras == null || extras.isEmpty()) return false;
            java.util.Map<Object, Object> data = new java.util.LinkedHashMap<>();
            for (String key : extras.keySet()) data.put(key, String.valueOf(extras.get(key)));
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.data = data;
            ba.raiseEvent(this, getObject() + "_messagearrived", message);
            return true;
        }

        /**
         * Only records the topic and logs it here; the B4A library subscribes the device through
         * Firebase Cloud Messaging, so pushes for the topic then arrive.
         */
        public void SubscribeToTopic(String Topic) {
            topics.add(Topic);
            BA.LogInfo("Subscribed to topic: " + Topic);
        }
    }

    public static class RemoteMessageWrapper {
        private java.util.Map<Object, Object> data;

        public Map GetData() {
            return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), data);
        }
    }
}
