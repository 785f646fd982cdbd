// Stand-in for the B4A runtime's LabelWrapper (a TextView wrapper), written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    View newView(Context c) {
        TextView tv = new TextView(c);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return tv;
    }
}
