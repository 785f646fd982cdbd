// Stand-in for the B4A runtime's TextViewWrapper: text, size (sp), colour, gravity and typeface of a TextView.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return getObject().getText().toString(); }

    /** In sp, like setTextSize (pixels divided by the scaled density, so the user's font scale shows). */
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setGravity(int Gravity) { getObject().setGravity(Gravity); }
    public void setText(CharSequence Text) { getObject().setText(Text); }
    public void setTextColor(int Color) { getObject().setTextColor(Color); }
    public void setTextSize(float TextSize) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSize); }
    public void setTypeface(android.graphics.Typeface Typeface) { getObject().setTypeface(Typeface); }
}
