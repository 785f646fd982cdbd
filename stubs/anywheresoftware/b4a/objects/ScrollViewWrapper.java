// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView holding one inner panel (Panel).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    View newView(Context c) {
        ScrollView sv = new ScrollView(c);
        // Inner panel starts 0 high, unlike B4A, whose ScrollView Initialize sets its height.
        sv.addView(new PanelWrapper.Panel(c), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return sv;
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public int getScrollPosition() { return getObject().getScrollY(); }
    public void setScrollPosition(int Scroll) { getObject().scrollTo(0, Scroll); }
}
