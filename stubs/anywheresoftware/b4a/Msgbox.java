// Stand-in for the B4A runtime's Msgbox: dismisses the dialog that Msgbox2Async/ProgressDialogShow left open
// when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
    public static boolean isDismissing;
    private static WeakReference<Dialog> open = new WeakReference<Dialog>(null);

    /** Remembers the dialog a keyword showed. */
    public static void track(Dialog d) {
        open = new WeakReference<Dialog>(d);
    }

    public static void dismiss(boolean stopCodeAfterDismiss) {
        Dialog d = open.get();
        if (d != null && d.isShowing()) {
            isDismissing = true;
            d.dismiss();
        }
        open = new WeakReference<Dialog>(null);
    }
}
