// Stand-in for the app's action bar class module (clsActionBar): a bar drawn inside a given panel with a square
// home panel on the left, title and subtitle labels and clickable menu icons, written from the app's calls.
package br.com.as2.cartaomotivacao;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class clsactionbar {
    public LabelWrapper _subtitlelabel;
    public LabelWrapper _titlelabel;
    private BA ba;
    private PanelWrapper bar, home;
    private int size, lefts, rights;

    /**
     * Builds the bar in Panel: ShowHome shows the home panel, ShowTitles the labels, Height is the bar's height
     * (and the side of each icon). Shadow is not drawn. The menu items' subs are called on Callback's module (ba).
     */
    public String _initialize(BA ba, PanelWrapper Panel, boolean ShowHome, boolean ShowTitles, int Height, boolean Shadow,
                              Object Callback) {
        this.ba = ba;
        bar = Panel;
        size = Height;
        home = new PanelWrapper();
        home.Initialize(ba, "");
        bar.AddView(home.getObject(), 0, 0, size, size);
        home.setVisible(ShowHome);
        _titlelabel = label(18, Color.BLACK, Gravity.CENTER_VERTICAL, 0, size);
        _subtitlelabel = label(12, Color.DKGRAY, Gravity.TOP, size * 3 / 5, size * 2 / 5);
        _titlelabel.setVisible(ShowTitles);
        _subtitlelabel.setVisible(ShowTitles);
        return "";
    }

    private LabelWrapper label(float textSize, int color, int gravity, int top, int height) {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        l.setTextSize(textSize);
        l.setTextColor(color);
        l.setGravity(gravity | Gravity.LEFT);
        l.getObject().setSingleLine(true);
        l.getObject().setEllipsize(TextUtils.TruncateAt.END);
        bar.AddView(l.getObject(), size, top, Math.max(0, bar.getWidth() - 2 * size), height);
        return l;
    }

    /**
     * Adds an icon: Position > 0 puts it on the left (the first one in the home panel), else on the right.
     * Padding (dip) is kept around the icon, at least a quarter of the bar's height. A click calls the sub
     * ClickSub(bar, icon) and a long click LongClickSub(bar, icon), when named.
     */
    public ConcreteViewWrapper _addmenuitem(Bitmap Icon, String Text, byte Padding, short Position, String ClickSub,
                                            String LongClickSub) {
        final ImageView iv = new ImageView(ba.context);
        iv.setImageBitmap(Icon);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int pad = Math.max(Common.DipToCurrent(Padding), size / 4);
        iv.setPadding(pad, pad, pad, pad);
        iv.setContentDescription(Text);
        final ConcreteViewWrapper item = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), iv);
        if (ClickSub != null && ClickSub.length() > 0)
            iv.setOnClickListener(v -> ba.raiseEvent(clsactionbar.this, ClickSub.toLowerCase(BA.cul), clsactionbar.this, item));
        if (LongClickSub != null && LongClickSub.length() > 0)
            iv.setOnLongClickListener(v -> {
                ba.raiseEvent(clsactionbar.this, LongClickSub.toLowerCase(BA.cul), clsactionbar.this, item);
                return true;
            });
        if (Position > 0) {
            if (lefts == 0)
                home.AddView(iv, 0, 0, size, size);
            else
                bar.AddView(iv, lefts * size, 0, size, size);
            lefts++;
        } else {
            rights++;
            bar.AddView(iv, bar.getWidth() - rights * size, 0, size, size);
            for (LabelWrapper l : new LabelWrapper[]{_titlelabel, _subtitlelabel})
                l.setWidth(Math.max(0, bar.getWidth() - l.getLeft() - rights * size));
        }
        return item;
    }

    public PanelWrapper _gethomepanel() {
        return home;
    }

    public String _setbackground(Drawable Background) {
        bar.setBackground(Background);
        return "";
    }

    public String _setmenuitembitmap(ConcreteViewWrapper Item, Bitmap Icon) {
        ((ImageView) Item.getObject()).setImageBitmap(Icon);
        return "";
    }
}
