// Stand-in for the B4A runtime's RuntimePermissions: checks and requests dangerous permissions, written from the
// app's calls. Results arrive as the activity_permissionresult event (Permission, Result) of the activity module.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String Permission) {
        return BA.applicationContext.checkSelfPermission(Permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the current Activity for Permission; when already granted (or with no Activity to ask), raises the
     *  result event itself, posted. */
    public void CheckAndRequest(BA ba, String Permission) {
        BA pba = ba.processBA != null ? ba.processBA : ba;
        Activity act = ba.findActivity() != null ? ba.findActivity() : BA.currentActivity();
        if (Check(Permission) || act == null)
            pba.raiseEventFromUI(null, "activity_permissionresult", Permission, Check(Permission));
        else
            act.requestPermissions(new String[]{Permission}, 1);
    }

    /** A folder under the app's external files dir (internal files dir when there is none), created if needed. */
    public String GetSafeDirDefaultExternal(String SubFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (dir == null)
            dir = BA.applicationContext.getFilesDir();
        dir = new java.io.File(dir, SubFolder);
        dir.mkdirs();
        return dir.toString();
    }
}
