// Stand-in for the ASSlidingOnboarding custom view: pages (header view, title, subtitle and a page view panel for
// the app's own layout) shown one at a time, with a footer holding the skip button, page dots and the next /
// get-started button, written from the app's calls. Raises <EventName>_PageChange(Page),
// _SkipButtonClicked(ButtonName) and _GetStartedButtonClick. In Close mode the skip button then asks the
// pages manager to close the page on top (as the back key does: B4XPage_CloseRequest).
package br.com.as2.cartaomotivacao;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class asslidingonboarding {
    private BA ba;
    private String event;
    private B4XViewWrapper base;
    private PanelWrapper pager, content, footer;
    private TextView title, subtitle, dots;
    private Button skip, next;
    private final ArrayList<Object[]> pages = new ArrayList<Object[]>(); // panel, page view, header, title, subtitle
    private int current;
    private boolean navigation = true;
    private String skipMode = "Skip", buttonText = "Começar";
    private float downX;

    public String _initialize(BA ba, Object Callback, String EventName) {
        this.ba = ba;
        event = EventName.toLowerCase(BA.cul);
        return "";
    }

    public String _designercreateview(Object Base, LabelWrapper Lbl, Map Props) {
        base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) Base).getObject() : Base);
        pager = panel(base.getObject(), 0);
        pager.getObject().setOnTouchListener((v, e) -> swipe(e));
        content = panel(base.getObject(), 0);
        title = text(content, 24, Typeface.BOLD);
        subtitle = text(content, 16, Typeface.NORMAL);
        footer = panel(base.getObject(), 0x66000000);
        skip = button(v -> skipClicked());
        dots = text(footer, 14, Typeface.NORMAL);
        next = button(v -> {
            if (current < pages.size() - 1)
                setCurrentPage(current + 1);
            else
                ba.raiseEvent(this, event + "_getstartedbuttonclick");
        });
        arrange();
        show();
        return "";
    }

    /** Called by the layout loader when the designer script has sized the base panel. */
    public void _base_resize(int Width, int Height) {
        arrange();
    }

    private PanelWrapper panel(Object parent, int color) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        p.getObject().setBackgroundColor(color);
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), parent)).AddView(p.getObject(), 0, 0, 0, 0);
        return p;
    }

    private TextView text(PanelWrapper parent, float size, int style) {
        TextView t = new TextView(ba.context);
        t.setTextSize(size);
        t.setTypeface(Typeface.DEFAULT, style);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        parent.AddView(t, 0, 0, 0, 0);
        return t;
    }

    private Button button(View.OnClickListener click) {
        Button b = new Button(ba.context);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setTextColor(Color.WHITE);
        b.setAllCaps(false);
        b.setOnClickListener(click);
        footer.AddView(b, 0, 0, 0, 0);
        return b;
    }

    /** Footer at the bottom over the pages, titles under the header (the top half), pages filling the base. */
    private void arrange() {
        int w = base.getWidth(), h = base.getHeight(), fh = Common.DipToCurrent(56), pad = Common.DipToCurrent(10);
        int bw = Common.DipToCurrent(100), ch = Math.max(0, h / 2 - fh);
        place(pager.getObject(), 0, 0, w, h);
        place(content.getObject(), 0, h / 2, w, ch);
        place(title, pad, 0, w - 2 * pad, Common.DipToCurrent(40));
        place(subtitle, pad, Common.DipToCurrent(45), w - 2 * pad, Math.max(0, ch - Common.DipToCurrent(45)));
        place(footer.getObject(), 0, h - fh, w, fh);
        place(skip, pad, 0, bw, fh);
        place(dots, bw + pad, 0, Math.max(0, w - 2 * (bw + pad)), fh);
        place(next, w - bw - pad, 0, bw, fh);
        for (Object[] p : pages) {
            place(p[0], 0, 0, w, h);
            place(p[1], 0, 0, w, h);
            B4XViewWrapper header = (B4XViewWrapper) p[2];
            if (header.IsInitialized())
                place(header.getObject(), (w - header.getWidth()) / 2, 0, header.getWidth(), header.getHeight());
        }
    }

    private static void place(Object v, int l, int t, int w, int h) {
        ((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)).SetLayoutAnimated(0, l, t, w, h);
    }

    /** Shows the current page and its titles, the dots and the buttons' texts. */
    private void show() {
        for (int i = 0; i < pages.size(); i++)
            ((View) pages.get(i)[0]).setVisibility(i == current ? View.VISIBLE : View.GONE);
        String t = pages.isEmpty() ? "" : (String) pages.get(current)[3], s = pages.isEmpty() ? "" : (String) pages.get(current)[4];
        title.setText(t);
        subtitle.setText(s);
        content.setVisible(t.length() + s.length() > 0); // an empty title area lets touches reach the page
        StringBuilder d = new StringBuilder();
        for (int i = 0; i < pages.size(); i++)
            d.append(i == current ? "\u25CF " : "\u25CB ");
        dots.setText(d.toString().trim());
        skip.setText(skipMode.equalsIgnoreCase("Close") ? "Fechar" : "Pular");
        next.setText(current == pages.size() - 1 ? buttonText : "Próximo");
    }

    private boolean swipe(MotionEvent e) {
        if (!navigation)
            return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN)
            downX = e.getX();
        else if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(e.getX() - downX) > base.getWidth() / 4f)
            setCurrentPage(current + (e.getX() < downX ? 1 : -1));
        return true;
    }

    private void skipClicked() {
        ba.raiseEvent(this, event + "_skipbuttonclicked", skipMode);
        if (skipMode.equalsIgnoreCase("Close"))
            b4xpages._getpagesmanager(ba)._keypress(KeyEvent.KEYCODE_BACK);
        else
            setCurrentPage(pages.size() - 1);
    }

    public String _skipbuttonmode_close() {
        return "Close";
    }

    /** Adds a page: Color is its background, Header a view shown at its top; Tag is not used. */
    public void AddPage(String Title, String Subtitle, int Color, B4XViewWrapper Header, String Tag) {
        PanelWrapper page = panel(pager.getObject(), Color);
        if (Header.IsInitialized())
            page.AddView((View) Header.getObject(), 0, 0, Header.getWidth(), Header.getHeight());
        PanelWrapper view = panel(page.getObject(), 0);
        pages.add(new Object[]{page.getObject(), view.getObject(), Header, Title, Subtitle});
        arrange();
        show();
    }

    public B4XViewWrapper GetPageView(int Index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pages.get(Index)[1]);
    }

    public B4XViewWrapper getTitleLabel() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), title);
    }

    public B4XViewWrapper getSubtitleLabel() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), subtitle);
    }

    public int getCurrentPage() {
        return current;
    }

    /** Moves to the page (kept within the pages); a change raises PageChange. */
    public void setCurrentPage(int Page) {
        int p = Math.max(0, Math.min(Page, pages.size() - 1));
        boolean changed = p != current;
        current = p;
        show();
        if (changed)
            ba.raiseEvent(this, event + "_pagechange", p);
    }

    public Pager getPager() {
        return new Pager(this);
    }

    /** Swiping between pages (the buttons work either way). */
    public void setNavigationEnabled(boolean Enabled) {
        navigation = Enabled;
    }

    public void setButtonText(String Text) {
        buttonText = Text;
        show();
    }

    public void setSkipButtonMode(String Mode) {
        skipMode = Mode;
        show();
    }

    public static class Pager {
        private final asslidingonboarding owner;

        Pager(asslidingonboarding owner) {
            this.owner = owner;
        }

        public int getPageCount() {
            return owner.pages.size();
        }
    }
}
