// Stand-in for the B4XPages library's B4XPagesManager class: the registered pages, the stack of shown pages and
// their root panels inside the launcher Activity, written from the app's calls (how main drives it: b4xpages.java).
package br.com.as2.cartaomotivacao;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class b4xpagesmanager {
    public boolean _debugmode;
    public int _pageindex;
    public int _stacksize;

    private final LinkedHashMap<String, Object> pages = new LinkedHashMap<String, Object>();
    private final HashMap<Object, View> roots = new HashMap<Object, View>();
    private final ArrayList<Object> stack = new ArrayList<Object>();
    private BA activityBA;
    private ViewGroup layout;

    /**
     * Puts the pages in an Activity's layout. With the main page already started (a new Activity of the same
     * process) the pages' roots move to the new layout and the top page appears again;
     * else everything starts over: mainPage is added as "MainPage" and shown.
     */
    public void _start(BA activityBA, ViewGroup layout, Object mainPage) {
        this.activityBA = activityBA;
        this.layout = layout;
        if (pages.get("mainpage") == mainPage) {
            for (View root : roots.values()) {
                ((ViewGroup) root.getParent()).removeView(root);
                addRoot(root, ba(mainPage));
            }
            appear(top());
            return;
        }
        pages.clear();
        roots.clear();
        stack.clear();
        _stacksize = 0;
        add("MainPage", mainPage);
        show("MainPage");
    }

    /** The back key asks the top page (B4XPage_CloseRequest); True closes it. Returns whether the key was used. */
    public boolean _keypress(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK || stack.isEmpty())
            return false;
        final Object page = top();
        Object answer = raise(page, "b4xpage_closerequest");
        if (!(answer instanceof Common.ResumableSubWrapper)) {
            close(page);
            return true;
        }
        Common.WaitFor("complete", ba(page), new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
                if (result == null || result.length == 0 || !Boolean.FALSE.equals(result[0]))
                    close(page);
            }
        }, answer);
        return true;
    }

    public void _permissionresult(String permission, boolean result) {
        if (!stack.isEmpty())
            raise(top(), "b4xpage_permissionresult", permission, result);
    }

    public void _background() {
        if (!stack.isEmpty())
            raise(top(), "b4xpage_background");
    }

    public void _foreground() {
        if (!stack.isEmpty())
            raise(top(), "b4xpage_foreground");
    }

    Object mainPage() {
        return pages.get("mainpage");
    }

    void add(String id, Object page) {
        pages.put(id.toLowerCase(BA.cul), page);
    }

    void show(String id) {
        Object page = pages.get(id.toLowerCase(BA.cul));
        if (page == null) {
            BA.LogInfo("B4XPages: no page " + id);
            return;
        }
        if (!stack.isEmpty() && top() == page)
            return;
        Object previous = stack.isEmpty() ? null : top();
        stack.remove(page);
        stack.add(page);
        _stacksize = stack.size();
        if (previous != null)
            hide(previous);
        if (!roots.containsKey(page))
            create(page);
        appear(page);
    }

    /** Shows the page; the pages under it leave the stack (they were hidden when it covered them). */
    void showAlone(String id) {
        show(id);
        int i = stack.indexOf(pages.get(id.toLowerCase(BA.cul)));
        if (i > 0) {
            stack.subList(0, i).clear();
            _stacksize = stack.size();
        }
    }

    /**
     * Takes the page off the stack; when it was on top it disappears and the page under it appears. The last page
     * stays: closing it finishes the Activity, and the next _start of the process shows it again.
     */
    void close(Object page) {
        int i = stack.indexOf(page);
        if (i < 0)
            return;
        if (stack.size() == 1) {
            if (activityBA.activity != null)
                activityBA.activity.finish();
            return;
        }
        stack.remove(i);
        _stacksize = stack.size();
        if (i < stack.size())
            return;
        hide(page);
        appear(top());
    }

    void showMain(Object page) {
        close(page);
        ArrayList<String> ids = new ArrayList<String>(pages.keySet());
        show(ids.get(ids.size() > 1 ? 1 : 0));
    }

    private Object top() {
        return stack.get(stack.size() - 1);
    }

    /** The page's root: a panel filling the Activity's layout, made on the first show. */
    private void create(Object page) {
        BA ba = ba(page);
        PanelWrapper root = new PanelWrapper();
        root.Initialize(ba, "");
        root.getObject().setBackgroundColor(Color.WHITE);
        addRoot(root.getObject(), ba);
        roots.put(page, root.getObject());
        raise(page, "b4xpage_created", AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root.getObject()));
    }

    /** Adds a root at the layout's size (its laid-out size, else the screen's). */
    private void addRoot(View root, BA ba) {
        int w = layout.getWidth(), h = layout.getHeight();
        if (w <= 0 || h <= 0) {
            w = Common.PerXToCurrent(100, ba);
            h = Common.PerYToCurrent(100, ba);
        }
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), layout)).AddView(root, 0, 0, w, h);
    }

    private void hide(Object page) {
        raise(page, "b4xpage_disappear");
        roots.get(page).setVisibility(View.GONE);
    }

    private void appear(Object page) {
        View root = roots.get(page);
        root.setVisibility(View.VISIBLE);
        root.bringToFront();
        raise(page, "b4xpage_appear");
    }

    private static BA ba(Object page) {
        return ((B4AClass.ImplB4AClass) page).ba;
    }

    /** Raises the page's event (the page's BA tries its callSub first, then the `_` method by name). */
    private static Object raise(Object page, String event, Object... args) {
        return ba(page).raiseEvent(null, event, args);
    }
}
