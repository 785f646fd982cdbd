// Stand-in for the B4XDrawer class module: a left panel that slides in over a parent panel (with a dark shade over
// the rest), written from the app's calls. Raises <EventName>_DrawerOpened / _DrawerClosed.
package br.com.as2.cartaomotivacao;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xdrawer {
    private static final int DURATION = 200;
    private BA ba;
    private String event;
    private B4XViewWrapper left;
    private View shade;
    private int width;
    private boolean open;

    /** The drawer covers Parent from Top down; its left panel is Width wide. Events go to the module of ba. */
    public String _initialize(BA ba, Object Callback, String EventName, B4XViewWrapper Parent, int Width, int Top) {
        this.ba = ba;
        event = EventName.toLowerCase(BA.cul);
        width = Width;
        PanelWrapper parent = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), Parent.getObject());
        int height = Math.max(0, Parent.getHeight() - Top);
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        shade = p.getObject();
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(v -> _setopen(false));
        parent.AddView(shade, 0, Top, Parent.getWidth(), height);
        p = new PanelWrapper();
        p.Initialize(ba, "");
        p.getObject().setBackgroundColor(Color.WHITE);
        p.getObject().setClickable(true); // touches on the drawer stay in it
        parent.AddView(p.getObject(), 0, Top, Width, height);
        left = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        shade.setVisibility(View.GONE);
        p.getObject().setVisibility(View.GONE);
        return "";
    }

    public B4XViewWrapper _getleftpanel() {
        return left;
    }

    public boolean _getopen() {
        return open;
    }

    /** Slides the panel in or out; the state (and the event) changes at once, the panel is gone after sliding out. */
    public String _setopen(boolean Open) {
        if (Open == open)
            return "";
        open = Open;
        final View l = (View) left.getObject();
        l.animate().cancel();
        if (open) {
            shade.setVisibility(View.VISIBLE);
            shade.bringToFront();
            l.setVisibility(View.VISIBLE);
            l.bringToFront();
            l.setTranslationX(-width);
            l.animate().translationX(0).setDuration(DURATION);
        } else {
            shade.setVisibility(View.GONE);
            l.animate().translationX(-width).setDuration(DURATION).withEndAction(() -> l.setVisibility(View.GONE));
        }
        ba.raiseEvent(this, event + (open ? "_draweropened" : "_drawerclosed"));
        return "";
    }

    public boolean IsInitialized() {
        return left != null;
    }
}
