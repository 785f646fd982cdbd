// Stand-in for the B4XImageView custom view: an ImageView filling its base panel, with the designer's background
// colour, corner radius (or round) and resize mode, written from the app's calls.
package br.com.as2.cartaomotivacao;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview {
    /**
     * This stub keeps no bitmap of its own and gives no way to set one, unlike B4XImageView, whose
     * Bitmap property sets the image the view shows.
     */
    private ImageView iv;

    public String _initialize(BA ba, Object Callback, String EventName) {
        return "";
    }

    /** Props: BackgroundColor, CornersRadius (dip), Round, ResizeMode (FIT, FILL, FILL_WITH_ASPECT_RATIO, NONE). */
    public String _designercreateview(Object Base, LabelWrapper Lbl, Map Props) {
        PanelWrapper base = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (Base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) Base).getObject() : Base));
        java.util.Map<?, ?> p = Props.getObject();
        int w = base.getWidth(), h = base.getHeight();
        iv = new ImageView(base.getObject().getContext());
        String mode = String.valueOf(p.get("ResizeMode"));
        iv.setScaleType(mode.equals("FILL") ? ImageView.ScaleType.FIT_XY : mode.equals("FILL_WITH_ASPECT_RATIO")
                ? ImageView.ScaleType.CENTER_CROP : mode.equals("NONE") ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(p.get("BackgroundColor") instanceof Number ? ((Number) p.get("BackgroundColor")).intValue() : 0);
        bg.setCornerRadius(Boolean.TRUE.equals(p.get("Round")) ? Math.min(w, h) / 2f
                : p.get("CornersRadius") instanceof Number ? Common.DipToCurrent(((Number) p.get("CornersRadius")).intValue()) : 0);
        iv.setBackground(bg);
        iv.setClipToOutline(true);
        base.AddView(iv, 0, 0, w, h);
        return "";
    }
}
