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

    /** Importance: MIN, LOW, DEFAULT or HIGH. */
    public nb6 _initialize(BA ba, String ChannelId, String ChannelName, String Importance) {
        context = ba.context;
        channelId = ChannelId;
        channelName = ChannelName;
        importance = 1 + java.util.Arrays.asList("MIN", "LOW", "DEFAULT", "HIGH").indexOf(Importance.toUpperCase(BA.cul));
        if (importance == 0) importance = NotificationManager.IMPORTANCE_DEFAULT;
        builder = new Notification.Builder(context, channelId);
        return this;
    }

    public nb6 SetAutoCancel(boolean AutoCancel) {
        builder.setAutoCancel(AutoCancel);
        return this;
    }

    public nb6 SetColor(int Color) {
        builder.setColor(Color);
        return this;
    }

    /** Priority -2..2 (MIN..MAX); on a channel it sets the importance (IMPORTANCE_MIN..IMPORTANCE_MAX). */
    @SuppressWarnings("deprecation")
    public nb6 SetPriority(int Priority) {
        builder.setPriority(Priority);
        importance = Math.max(NotificationManager.IMPORTANCE_MIN, Math.min(NotificationManager.IMPORTANCE_MAX, Priority + 3));
        return this;
    }

    public nb6 SetSmallIcon(CanvasWrapper.BitmapWrapper SmallIcon) {
        if (SmallIcon != null && SmallIcon.IsInitialized()) {
            builder.setSmallIcon(Icon.createWithBitmap(SmallIcon.getObject()));
            hasIcon = true;
        }
        return this;
    }

    /** The platform scales the status bar icon itself, so the size hint changes nothing here. */
    public nb6 SetSmallIconSize(String Size) {
        return this;
    }

    /** Expanded text; BigText is the long text (also the collapsed text when Build has none). */
    public nb6 SetText(String Title, String Summary, String BigText) {
        Notification.BigTextStyle style = new Notification.BigTextStyle().setBigContentTitle(Title).bigText(BigText);
        if (Summary.length() > 0) style.setSummaryText(Summary);
        builder.setStyle(style);
        text = BigText;
        return this;
    }

    /** Title is the expanded title; Summary is also the collapsed text when Build has none. */
    public nb6 setBigPictureStyle(CanvasWrapper.BitmapWrapper LargeIcon, CanvasWrapper.BitmapWrapper Picture,
            SpannableStringBuilder Title, SpannableStringBuilder Summary) {
        builder.setLargeIcon(LargeIcon.getObject());
        builder.setStyle(new Notification.BigPictureStyle().bigPicture(Picture.getObject())
                .setBigContentTitle(Title).setSummaryText(Summary));
        text = Summary;
        return this;
    }

    /** Tag is an extra of the opening intent; ActivityClass is the Activity class that a tap opens. */
    public NotificationWrapper Build(String Title, String Text, String Tag, Object ActivityClass) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        Intent intent = new Intent(context, (Class<?>) ActivityClass).putExtra("Notification_Tag", Tag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentTitle(Title).setContentText(Text.length() > 0 ? Text : text)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (!hasIcon) builder.setSmallIcon(context.getApplicationInfo().icon);
        return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), builder.build());
    }
}
