// Stand-in for the B4A runtime's ButtonWrapper (an android.widget.Button wrapper), written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    View newView(Context c) {
        Button b = new Button(c);
        b.setPadding(0, 0, 0, 0); // the text gets the whole designer size
        return b;
    }
}
