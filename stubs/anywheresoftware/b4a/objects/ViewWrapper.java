// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers (position, size, visibility,
// events), written from the app's calls. Positions are pixels held in the view's layout params.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    static final int KEEP = Integer.MIN_VALUE;

    /** Creates the wrapped view (subclasses make their own kind) and wires the events that have subs. */
    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String EventName) {
        setObject((T) newView(ba.context));
        events(ba, getObject(), EventName);
    }

    View newView(Context c) {
        return new View(c);
    }

    /** Click, LongClick and Touch raise `<event>_click` etc. when the module has that sub. */
    private static void events(final BA ba, View v, String eventName) {
        if (eventName == null || eventName.length() == 0)
            return;
        final String e = eventName.toLowerCase(BA.cul);
        if (ba.subExists(e + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, e + "_click"));
        if (ba.subExists(e + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(x, e + "_longclick");
                return true;
            });
        if (ba.subExists(e + "_touch"))
            v.setOnTouchListener((x, m) -> {
                ba.raiseEvent(x, e + "_touch", m.getAction(), m.getX(), m.getY());
                return true;
            });
    }

    /** Layout value of a view: 0 left, 1 top, 2 width, 3 height. */
    static int lp(View v, int which) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null)
            return 0;
        if (which == 2)
            return lp.width;
        if (which == 3)
            return lp.height;
        if (lp instanceof BALayout.LayoutParams)
            return which == 0 ? ((BALayout.LayoutParams) lp).left : ((BALayout.LayoutParams) lp).top;
        if (lp instanceof ViewGroup.MarginLayoutParams)
            return which == 0 ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return which == 0 ? v.getLeft() : v.getTop();
    }

    /** Sets the given layout values (KEEP leaves one as it is). */
    static void setLp(View v, int l, int t, int w, int h) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null)
            lp = new BALayout.LayoutParams(0, 0, 0, 0);
        if (lp instanceof BALayout.LayoutParams) {
            BALayout.LayoutParams b = (BALayout.LayoutParams) lp;
            if (l != KEEP) b.left = l;
            if (t != KEEP) b.top = t;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            if (l != KEEP) m.leftMargin = l;
            if (t != KEEP) m.topMargin = t;
        }
        if (w != KEEP) lp.width = w;
        if (h != KEEP) lp.height = h;
        v.setLayoutParams(lp);
    }

    static void layoutAnimated(final View v, int duration, final int l, final int t, final int w, final int h) {
        if (duration <= 0) {
            setLp(v, l, t, w, h);
            return;
        }
        final int l0 = lp(v, 0), t0 = lp(v, 1), w0 = lp(v, 2), h0 = lp(v, 3);
        ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(duration);
        a.addUpdateListener(x -> {
            float f = x.getAnimatedFraction();
            setLp(v, mix(l0, l, f), mix(t0, t, f), mix(w0, w, f), mix(h0, h, f));
        });
        a.start();
    }

    private static int mix(int a, int b, float f) {
        return f >= 1 ? b : Math.round(a + (b - a) * f);
    }

    /** Fades in (visible at once) or out (gone when the fade ends). */
    private static void visibleAnimated(final View v, int duration, boolean visible) {
        v.animate().cancel();
        if (visible) {
            if (v.getVisibility() != View.VISIBLE) {
                v.setAlpha(0);
                v.setVisibility(View.VISIBLE);
            }
            v.animate().alpha(1).setDuration(Math.max(0, duration));
        } else {
            v.animate().alpha(0).setDuration(Math.max(0, duration)).withEndAction(() -> {
                v.setVisibility(View.GONE);
                v.setAlpha(1);
            });
        }
    }

    public int getHeight() { return lp(getObject(), 3); }
    public int getLeft() { return lp(getObject(), 0); }
    public int getTop() { return lp(getObject(), 1); }
    public int getWidth() { return lp(getObject(), 2); }
    public void setHeight(int height) { setLp(getObject(), KEEP, KEEP, KEEP, height); }
    public void setLeft(int left) { setLp(getObject(), left, KEEP, KEEP, KEEP); }
    public void setTop(int top) { setLp(getObject(), KEEP, top, KEEP, KEEP); }
    public void setWidth(int width) { setLp(getObject(), KEEP, KEEP, width, KEEP); }

    public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) {
        layoutAnimated(getObject(), Duration, Left, Top, Width, Height);
    }

    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public void setBackground(android.graphics.drawable.Drawable drawable) { getObject().setBackground(drawable); }

    public BitmapDrawable SetBackgroundImageNew(android.graphics.Bitmap Bitmap) {
        BitmapDrawable bd = new BitmapDrawable();
        bd.Initialize(Bitmap);
        bd.setGravity(android.view.Gravity.FILL);
        getObject().setBackground(bd.getObject());
        return bd;
    }

    public void setEnabled(boolean Enabled) { getObject().setEnabled(Enabled); }
    public void setVisible(boolean Visible) { show(getObject(), Visible); }

    static void show(View v, boolean visible) {
        v.animate().cancel(); // a pending fade-out must not hide the view afterwards
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    public void SetVisibleAnimated(int Duration, boolean Visible) { visibleAnimated(getObject(), Duration, Visible); }
}
