// Stand-in for the xCustomListView class module (CustomListView): a designer custom view holding a vertical or
// horizontal scroll view of item panels; a tap on an item raises <EventName>_ItemClick(Index, Value). Written from
// the app's calls. Designer properties: ListOrientation ("Vertical" / "Horizontal"), DividerHeight (dip, default 0).
package b4a.example3;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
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

/**
 * Lacks InsertAt, RemoveAt, Clear, ScrollToItem and JumpToItem of xCustomListView, and never
 * raises its ScrollChanged or VisibleRangeChanged events.
 */
public class customlistview {
    public LabelWrapper _designerlabel;
    public B4XViewWrapper _sv;
    private BA ba;
    private String event;
    private B4XViewWrapper base;
    private PanelWrapper inner;
    private boolean horizontal;
    private int divider;
    private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
    private final ArrayList<Object> values = new ArrayList<Object>();

    /** Events go to the module of ba (the layout's loader, which is the callback). */
    public String _initialize(BA ba, Object Callback, String EventName) {
        // Callback is ignored: ItemClick is raised on the module of ba, whereas xCustomListView
        // calls the sub on Callback.
        this.ba = ba;
        event = EventName.toLowerCase(BA.cul);
        return "";
    }

    /** Base: the designer's panel; Lbl: the designer's text style (used by AddTextItem). */
    public String _designercreateview(Object Base, LabelWrapper Lbl, Map Props) {
        base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) Base).getObject() : Base);
        _designerlabel = Lbl;
        java.util.Map<?, ?> props = Props.getObject();
        horizontal = "horizontal".equalsIgnoreCase(String.valueOf(props.get("ListOrientation")));
        Object d = props.get("DividerHeight");
        divider = d instanceof Number ? Common.DipToCurrent(((Number) d).intValue()) : 0;
        Context c = ((View) base.getObject()).getContext();
        ViewGroup sv = horizontal ? new HorizontalScrollView(c) : new ScrollView(c);
        inner = new PanelWrapper();
        inner.Initialize(ba, "");
        sv.addView(inner.getObject(), new FrameLayout.LayoutParams(0, 0));
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), base.getObject())).AddView(sv, 0, 0,
                base.getWidth(), base.getHeight());
        _sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        arrange();
        return "";
    }

    /** Called by the layout loader when the designer script has sized the base panel. */
    public void _base_resize(int Width, int Height) {
        arrange();
    }

    /** Adds an item: the panel's width (horizontal list) or height (vertical) is its size along the list. */
    public String _add(B4XViewWrapper Panel, Object Value) {
        View v = (View) Panel.getObject();
        int along = horizontal ? Panel.getWidth() : Panel.getHeight();
        FrameLayout cell = new FrameLayout(v.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent e) {
                return true; // a tap anywhere on the item is the item's click
            }
        };
        cell.addView(v, new FrameLayout.LayoutParams(horizontal ? along : base.getWidth(), horizontal ? base.getHeight() : along));
        inner.AddView(cell, 0, 0, horizontal ? along : base.getWidth(), horizontal ? base.getHeight() : along);
        final _clvitem item = new _clvitem();
        item.Panel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), cell);
        items.add(item);
        values.add(Value);
        cell.setOnClickListener(x -> {
            int i = items.indexOf(item);
            ba.raiseEvent(customlistview.this, event + "_itemclick", i, values.get(i));
        });
        arrange();
        return "";
    }

    /** Adds a label item with the designer label's text style. */
    public String _addtextitem(Object Text, Object Value) {
        TextView tv = new TextView(((View) base.getObject()).getContext());
        if (_designerlabel != null && _designerlabel.IsInitialized()) {
            TextView d = _designerlabel.getObject();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, d.getTextSize());
            tv.setTextColor(d.getTextColors());
            tv.setTypeface(d.getTypeface());
        }
        tv.setText(BA.ObjectToCharSequence(Text));
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        int pad = Common.DipToCurrent(10);
        tv.setPadding(pad, pad, pad, pad);
        int w = base.getWidth(), h = base.getHeight();
        tv.measure(horizontal ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        : View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                horizontal ? View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int min = Common.DipToCurrent(50);
        tv.setLayoutParams(new ViewGroup.LayoutParams(horizontal ? Math.max(min, tv.getMeasuredWidth()) : w,
                horizontal ? h : Math.max(min, tv.getMeasuredHeight())));
        return _add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), tv), Value);
    }

    /** Places the scroll view over the base and the items one after the other (each followed by the divider). */
    private void arrange() {
        int w = base.getWidth(), h = base.getHeight(), offset = 0;
        wrap(_sv.getObject()).SetLayoutAnimated(0, 0, 0, w, h);
        for (_clvitem item : items) {
            ConcreteViewWrapper cell = wrap(item.Panel.getObject());
            int along = horizontal ? cell.getWidth() : cell.getHeight();
            item.Offset = offset;
            cell.SetLayoutAnimated(0, horizontal ? offset : 0, horizontal ? 0 : offset, horizontal ? along : w, horizontal ? h : along);
            ConcreteViewWrapper content = wrap(((ViewGroup) item.Panel.getObject()).getChildAt(0));
            if (horizontal)
                content.setHeight(h);
            else
                content.setWidth(w);
            offset += along + divider;
        }
        inner.setWidth(horizontal ? offset : w);
        inner.setHeight(horizontal ? h : offset);
    }

    private static ConcreteViewWrapper wrap(Object v) {
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    public float _getdividersize() {
        return divider;
    }

    /** The panel that was added as item Index. */
    public B4XViewWrapper _getpanel(int Index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                ((ViewGroup) items.get(Index).Panel.getObject()).getChildAt(0));
    }

    /** Item Index: Panel is the item's cell (holding the added panel), Offset its position along the list. */
    public _clvitem _getrawlistitem(int Index) {
        return items.get(Index);
    }

    public int _getsize() {
        return items.size();
    }

    /**
     * Holds only Offset and Panel; the xCustomListView CLVItem also carries Value, Size, Color and
     * TextItem, and here the values are kept in the separate values list.
     */
    public static class _clvitem {
        public int Offset;
        public B4XViewWrapper Panel;
    }
}
