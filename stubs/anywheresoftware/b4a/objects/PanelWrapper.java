// Stand-in for the B4A runtime's PanelWrapper: a ViewGroup that places its children at absolute pixel positions
// (the runtime's BALayout), written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    View newView(Context c) {
        return new Panel(c);
    }

    /** In a BALayout the position is its LayoutParams; another ViewGroup gets margins. */
    public void AddView(View View, int Left, int Top, int Width, int Height) {
        if (getObject() instanceof BALayout) {
            getObject().addView(View, new BALayout.LayoutParams(Left, Top, Width, Height));
        } else {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(Width, Height);
            lp.leftMargin = Left;
            lp.topMargin = Top;
            getObject().addView(View, lp);
        }
    }

    public Object Get(int index) { return getObject().getChildAt(index); }
    public int getSize() { return getObject().getChildCount(); }

    public ConcreteViewWrapper GetView(int Index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(Index));
        return w;
    }

    public LayoutValues LoadLayout(String LayoutFile, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(getObject(), LayoutFile, ba);
    }

    public void RemoveAllViews() { getObject().removeAllViews(); }

    /** A BALayout that, measured without a limit (inside a ScrollView), takes its own layout size. */
    static class Panel extends BALayout {
        Panel(Context c) {
            super(c);
        }

        @Override
        protected void onMeasure(int w, int h) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                w = fix(w, lp.width);
                h = fix(h, lp.height);
            }
            super.onMeasure(w, h);
        }

        private static int fix(int spec, int size) {
            return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED && size >= 0
                    ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : spec;
        }
    }
}
