// Stand-in for the NB6 notification builder class: builds an android.app.Notification on a
// NotificationChannel and hands it to a NotificationWrapper, whose Notify posts it.
package br.com.as2.cartaomotivacao;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.text.SpannableStringBuilder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 {
    private Context context;
    private Notification.Builder builder;
    private String channelId, channelName;
    private int importance;
    private boolean hasIcon;
    private CharSequence text = "";

    /** p1 = channel id, p2 = channel name, p3 = importance: MIN, LOW, DEFAULT or HIGH. */
    public nb6 _initialize(BA p0, String p1, String p2, String p3) {
        context = p0.context;
        channelId = p1;
        channelName = p2;
        importance = 1 + java.util.Arrays.asList("MIN", "LOW", "DEFAULT", "HIGH").indexOf(p3.toUpperCase(BA.cul));
        if (importance == 0) importance = NotificationManager.IMPORTANCE_DEFAULT;
        builder = new Notification.Builder(context, channelId);
        return this;
    }

    public nb6 SetAutoCancel(boolean p0) {
        builder.setAutoCancel(p0);
        return this;
    }

    public nb6 SetColor(int p0) {
        builder.setColor(p0);
        return this;
    }

    /** Priority -2..2 (MIN..MAX); on a channel it sets the importance (IMPORTANCE_MIN..IMPORTANCE_MAX). */
    @SuppressWarnings("deprecation")
    public nb6 SetPriority(int p0) {
        builder.setPriority(p0);
        importance = Math.max(NotificationManager.IMPORTANCE_MIN, Math.min(NotificationManager.IMPORTANCE_MAX, p0 + 3));
        return this;
    }

    public nb6 SetSmallIcon(CanvasWrapper.BitmapWrapper p0) {
        if (p0 != null && p0.IsInitialized()) {
            builder.setSmallIcon(Icon.createWithBitmap(p0.getObject()));
            hasIcon = true;
        }
        return this;
    }

    /** The platform scales the status bar icon itself, so the size hint changes nothing here. */
    public nb6 SetSmallIconSize(String p0) {
        return this;
    }

    /** Expanded text: p0 = title, p1 = summary, p2 = the long text (also the collapsed text when Build has none). */
    public nb6 SetText(String p0, String p1, String p2) {
        Notification.BigTextStyle style = new Notification.BigTextStyle().setBigContentTitle(p0).bigText(p2);
        if (p1.length() > 0) style.setSummaryText(p1);
        builder.setStyle(style);
        text = p2;
        return this;
    }

    /** p0 = large icon, p1 = the picture, p2 = expanded title, p3 = summary (also the collapsed text when Build has none). */
    public nb6 setBigPictureStyle(CanvasWrapper.BitmapWrapper p0, CanvasWrapper.BitmapWrapper p1,
            SpannableStringBuilder p2, SpannableStringBuilder p3) {
        builder.setLargeIcon(p0.getObject());
        builder.setStyle(new Notification.BigPictureStyle().bigPicture(p1.getObject())
                .setBigContentTitle(p2).setSummaryText(p3));
        text = p3;
        return this;
    }

    /** p0 = title, p1 = text, p2 = tag (an extra of the opening intent), p3 = the Activity class that a tap opens. */
    public NotificationWrapper Build(String p0, String p1, String p2, Object p3) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        Intent intent = new Intent(context, (Class<?>) p3).putExtra("Notification_Tag", p2)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentTitle(p0).setContentText(p1.length() > 0 ? p1 : text)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (!hasIcon) builder.setSmallIcon(context.getApplicationInfo().icon);
        return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), builder.build());
    }
}
