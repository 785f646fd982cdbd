// Stand-in for the B4A runtime's CSBuilder: builds styled text (a SpannableStringBuilder). Each style call opens a
// span that Pop closes at the current end of the text; PopAll closes all of them.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[]{span, getObject().length()});
        return this;
    }

    public CSBuilder Append(CharSequence Text) {
        getObject().append(Text);
        return this;
    }

    public CSBuilder Alignment(android.text.Layout.Alignment Alignment) { return push(new AlignmentSpan.Standard(Alignment)); }
    public CSBuilder Bold() { return push(new StyleSpan(android.graphics.Typeface.BOLD)); }
    public CSBuilder Color(int Color) { return push(new ForegroundColorSpan(Color)); }
    public CSBuilder Size(int Size) { return push(new AbsoluteSizeSpan(Size, true)); }
    public CSBuilder Typeface(android.graphics.Typeface Typeface) { return push(new TypefaceSpan(Typeface)); }

    /** Moves the text by Shift pixels (negative: up). */
    public CSBuilder VerticalAlign(final int Shift) {
        return push(new MetricAffectingSpan() {
            public void updateMeasureState(TextPaint p) { p.baselineShift += Shift; }
            public void updateDrawState(TextPaint p) { p.baselineShift += Shift; }
        });
    }

    /** Appends the bitmap at the given size, on the text's baseline or bottom. */
    public CSBuilder Image(android.graphics.Bitmap Bitmap, int Width, int Height, boolean Baseline) {
        android.graphics.drawable.BitmapDrawable d = new android.graphics.drawable.BitmapDrawable(
                BA.applicationContext.getResources(), Bitmap);
        d.setBounds(0, 0, Width, Height);
        int start = getObject().length();
        getObject().append("\uFFFC");
        getObject().setSpan(new ImageSpan(d, Baseline ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM),
                start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder Pop() {
        if (!open.isEmpty()) {
            Object[] s = open.remove(open.size() - 1);
            int start = (Integer) s[1], end = getObject().length();
            if (end > start)
                getObject().setSpan(s[0], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty())
            Pop();
        return this;
    }
}
