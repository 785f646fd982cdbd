// Stand-in for the B4A runtime's PackageManagerWrapper: queries the app's PackageManager, written from the app's calls.
package anywheresoftware.b4a.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Only these two queries exist; the B4A PackageManager also has GetInstalledPackages,
 * GetApplicationLabel and GetVersionCode.
 */
public class PackageManagerWrapper {
    /** The launch intent of Package; an uninitialized wrapper when the package is not installed. */
    public IntentWrapper GetApplicationIntent(String Package) {
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(BA.applicationContext.getPackageManager().getLaunchIntentForPackage(Package));
        return iw;
    }

    /** The activities that can handle Intent, as "package/class" component names. */
    public List QueryIntentActivities(Intent Intent) {
        List l = new List();
        l.Initialize();
        for (ResolveInfo ri : BA.applicationContext.getPackageManager().queryIntentActivities(Intent, 0))
            l.Add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToString());
        return l;
    }
}
