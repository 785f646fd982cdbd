// Stand-in for the B4A runtime's Common keywords (CallSub*, StartActivity, WaitFor, Sleep, dialogs, toasts,
// logs, conversions), written from the app's calls over Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Common {
    public static final B4AApplication Application = null;
    public static final DateTime DateTime = null;
    /**
     * Density stays 1 here unless host code sets it, so DipToCurrent returns its input unchanged;
     * in B4A, Density is the device's scale taken from its display metrics.
     */
    public static float Density = 1;
    public static final boolean False = false;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static final Object Null = null;
    public static final boolean True = true;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    private static final Random random = new Random();
    private static ProgressDialog progress;

    // ---- subs of other modules ----

    public static void CallSubDelayed(BA mine, Object Component, String Sub) {
        callSubDelayed(Component, Sub, new Object[0]);
    }

    public static void CallSubDelayed3(BA mine, Object Component, String Sub, Object Argument1, Object Argument2) {
        callSubDelayed(Component, Sub, new Object[]{Argument1, Argument2});
    }

    public static Object CallSubNew(BA mine, Object Component, String Sub) throws Exception {
        BA target = targetBA(Component);
        if (target == null || (target.eventTarget == null && target.isActivityPaused()))
            return "";
        return target.raiseEvent(Component, Sub, new Object[0]);
    }

    /** A module's (class or instance) running BA, or null when the module is not running. */
    private static BA targetBA(Object component) throws Exception {
        if (component instanceof anywheresoftware.b4a.B4AClass.ImplB4AClass)
            return ((anywheresoftware.b4a.B4AClass.ImplB4AClass) component).ba;
        return (BA) ((Class<?>) component).getField("processBA").get(null);
    }

    /** Posts the call; a module that is not running is started first (receiver, service or activity). */
    private static void callSubDelayed(final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    BA target = targetBA(component);
                    if (target != null && !(target.eventTarget == null && target.isActivityPaused())) {
                        target.raiseEvent(component, sub, args);
                        return;
                    }
                    final Class<?> cls = (Class<?>) component;
                    Context ctx = BA.applicationContext;
                    if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                        ((BroadcastReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(ctx, new Intent(ctx, cls));
                        targetBA(component).raiseEvent(component, sub, args);
                        return;
                    }
                    BA.whenRunning(cls.getName(), new Runnable() {
                        public void run() {
                            try {
                                targetBA(component).raiseEvent(component, sub, args);
                            } catch (Exception e) {
                                BA.uncaught(e);
                            }
                        }
                    });
                    if (Activity.class.isAssignableFrom(cls))
                        StartActivity(null, cls);
                    else
                        ctx.startService(new Intent(ctx, cls));
                } catch (Exception e) {
                    BA.uncaught(e);
                }
            }
        });
    }

    public static void StartActivity(BA mine, Object Activity) throws ClassNotFoundException {
        Context ctx = BA.applicationContext;
        Intent i;
        if (Activity instanceof Intent)
            i = (Intent) Activity;
        else if (Activity instanceof Class)
            i = new Intent(ctx, (Class<?>) Activity);
        else
            i = new Intent(ctx, Class.forName(ctx.getPackageName() + "." + String.valueOf(Activity).toLowerCase(BA.cul)));
        Activity front = BA.currentActivity();
        if (front != null && !front.isFinishing())
            front.startActivity(i);
        else
            ctx.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // ---- resumable subs ----

    public static void WaitFor(String SubName, BA ba, BA.ResumableSub rs, Object SenderFilter) {
        BA.addWaiter(SubName, ba, rs, SenderFilter);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int Milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                // a sub of an activity that is paused goes on when the activity runs again
                if (ba.isActivityPaused())
                    BA.whenRunning(ba.className, this);
                else
                    BA.resume(ba, rs, null);
            }
        }, Math.max(0, Milliseconds));
    }

    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object returnValue) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.resumeWaiter("complete", rs, new Object[]{returnValue});
            }
        });
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- dialogs, toasts, logs ----

    private static Context dialogContext(BA ba) {
        Activity a = ba != null && ba.activity != null && !ba.activity.isFinishing() ? ba.activity : BA.currentActivity();
        return a != null ? a : BA.applicationContext;
    }

    public static Object Msgbox2Async(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative,
            CanvasWrapper.BitmapWrapper Icon, final BA mine, boolean Cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(mine)).setMessage(Message).setTitle(Title).setCancelable(Cancelable);
        final Object[] dialog = new Object[1];
        final boolean[] answered = new boolean[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                answered[0] = true;
                mine.raiseEventFromUI(dialog[0], "msgbox_result", which);
            }
        };
        if (Positive.length() > 0)
            b.setPositiveButton(Positive, click);
        if (Cancel.length() > 0)
            b.setNeutralButton(Cancel, click);
        if (Negative.length() > 0)
            b.setNegativeButton(Negative, click);
        if (Icon != null && Icon.getObjectOrNull() != null)
            b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), Icon.getObject()));
        AlertDialog d = b.create();
        dialog[0] = d;
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface di) {
                if (!answered[0] && !Msgbox.isDismissing)
                    mine.raiseEventFromUI(dialog[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
            }
        });
        d.show();
        Msgbox.track(d);
        return d;
    }

    public static void MsgboxAsync(CharSequence Message, CharSequence Title, BA mine) {
        Msgbox2Async(Message, Title, "OK", "", "", null, mine, true);
    }

    public static void ProgressDialogShow(BA ba, CharSequence Text) {
        ProgressDialogHide();
        progress = new ProgressDialog(dialogContext(ba));
        progress.setMessage(Text);
        progress.setCancelable(false);
        progress.show();
        Msgbox.track(progress); // dismissed when the activity pauses
    }

    public static void ProgressDialogHide() {
        if (progress != null && progress.isShowing())
            progress.dismiss();
        progress = null;
    }

    public static void ToastMessageShow(CharSequence Message, boolean LongDuration) {
        Toast.makeText(BA.applicationContext, Message, LongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String line, String Message, int Color) {
        BA.LogInfo(Message);
        anywheresoftware.b4a.phone.Phone.LogCat.feed(Message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    // ---- sizes ----

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int Length) {
        return (int) (Length * Density);
    }

    public static int PerXToCurrent(float Percentage, BA ba) {
        // PerXToCurrent and PerYToCurrent ignore ba and use the whole display's pixels, whereas
        // B4A's 100%x and 100%y are the activity's own width and height.
        return (int) (Percentage / 100 * metrics().widthPixels);
    }

    public static int PerYToCurrent(float Percentage, BA ba) {
        return (int) (Percentage / 100 * metrics().heightPixels);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Width = metrics().widthPixels;
        lv.Height = metrics().heightPixels;
        lv.Scale = metrics().density;
        return lv;
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String Dir, String FileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(Dir, FileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String Dir, String FileName, int Width, int Height, boolean KeepAspectRatio) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = LoadBitmap(Dir, FileName);
        Bitmap bmp = b.getObject();
        float sx = (float) Width / bmp.getWidth(), sy = (float) Height / bmp.getHeight();
        if (KeepAspectRatio)
            sx = sy = Math.min(sx, sy);
        b.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * sx)), Math.max(1, Math.round(bmp.getHeight() * sy)), true));
        return b;
    }

    // ---- values ----

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] Array) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        for (Object o : Array)
            l.Add(o);
        return l;
    }

    public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] data) {
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        for (int i = 0; i + 1 < data.length; i += 2)
            m.Put(data[i], data[i + 1]);
        return m;
    }

    public static String BytesToString(byte[] Data, int StartOffset, int Length, String CharSet) throws java.io.UnsupportedEncodingException {
        return new String(Data, StartOffset, Length, CharSet.equalsIgnoreCase("utf8") ? "UTF-8" : CharSet);
    }

    public static char Chr(int UnicodeValue) {
        return (char) UnicodeValue;
    }

    public static double Floor(double Number) {
        return Math.floor(Number);
    }

    public static boolean Not(boolean Value) {
        return !Value;
    }

    /** A random integer from Min (inclusive) to Max (exclusive). */
    public static int Rnd(int Min, int Max) {
        return Min + random.nextInt(Math.max(1, Max - Min));
    }

    /** "date" and "time" format ticks with DateTime's formats; anything else gives the value as text. */
    public static String SmartStringFormatter(String Format, Object Value) {
        if (Format.equals("date") || Format.equals("time")) {
            long ticks = (long) BA.ObjectToNumber(Value);
            String pattern = Format.equals("date") ? anywheresoftware.b4a.keywords.DateTime.getDateFormat() : anywheresoftware.b4a.keywords.DateTime.getTimeFormat();
            return new SimpleDateFormat(pattern, BA.cul).format(new Date(ticks));
        }
        // Any other format, such as "xml", "datetime" or a number pattern like "1.2", gives plain
        // text here, unlike B4A, whose smart strings format those as well.
        return BA.ObjectToString(Value);
    }
}
