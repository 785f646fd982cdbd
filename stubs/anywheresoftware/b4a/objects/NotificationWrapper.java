// Stand-in for the B4A runtime's NotificationWrapper: holds an android.app.Notification (set with setObject by the
// nb6 builder) and posts it through the NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class NotificationWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public void Notify(int Id) {
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(Id, (Notification) getObject());
    }
}
