// Stand-in for the B4A runtime's IntentWrapper (an android.content.Intent wrapper), written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public class IntentWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Intent> {
    /** An intent with the given action and, unless Uri is empty, that data URI. */
    public void Initialize(String Action, String Uri) {
        setObject(Uri == null || Uri.length() == 0 ? new Intent(Action) : new Intent(Action, android.net.Uri.parse(Uri)));
    }

    public void PutExtra(String Name, Object Value) {
        Intent i = getObject();
        if (Value instanceof String)
            i.putExtra(Name, (String) Value);
        else if (Value instanceof String[])
            i.putExtra(Name, (String[]) Value);
        else if (Value instanceof Parcelable)
            i.putExtra(Name, (Parcelable) Value);
        else if (Value instanceof CharSequence)
            i.putExtra(Name, (CharSequence) Value);
        else
            i.putExtra(Name, (Serializable) Value);
    }

    /** Sets the MIME type and keeps the data URI (Intent.setType alone would clear it). */
    public void SetType(String Type) {
        Intent i = getObject();
        i.setDataAndType(i.getData(), Type);
    }

    /** "package/class" names the target activity; an empty string clears it. */
    public void SetComponent(String Component) {
        getObject().setComponent(ComponentName.unflattenFromString(Component));
    }

    public void SetPackage(String PackageName) {
        getObject().setPackage(PackageName);
    }

    public void WrapAsIntentChooser(String Title) {
        setObject(Intent.createChooser(getObject(), Title));
    }
}
