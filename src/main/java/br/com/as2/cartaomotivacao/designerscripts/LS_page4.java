/*
 * Scales every view, then puts a store badge just under an existing label and arranges four images
 * in a centered 2x2 grid. Nothing here moves lbinfo41, so the badge follows wherever scaling left
 * that label.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_page4 {


    public static void LS_general(BA ba, View rootView, LayoutValues layoutValues, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The gap is 5 multiplied by scale, not a fraction of the screen, so it grows with scale rather
// than with screen size.
views.get("img_googleplay").vw.setTop((int) (views.get("lbinfo41").vw.getTop() + views.get("lbinfo41").vw.getHeight() + 5.0 * scale));
views.get("img_googleplay").vw.setLeft((int) (width * 0.5 - views.get("img_googleplay").vw.getWidth() / 2));
// Four images in a 2x2 grid, centered at 29%/71% of the width and 40%/79% of the height
views.get("iv1").vw.setLeft((int) (width * 0.29 - views.get("iv1").vw.getWidth() / 2));
views.get("iv2").vw.setLeft((int) (width * 0.71 - views.get("iv2").vw.getWidth() / 2));
views.get("iv3").vw.setLeft((int) (width * 0.29 - views.get("iv3").vw.getWidth() / 2));
views.get("iv4").vw.setLeft((int) (width * 0.71 - views.get("iv4").vw.getWidth() / 2));
views.get("iv1").vw.setTop((int) (height * 0.4 - views.get("iv1").vw.getHeight() / 2));
views.get("iv2").vw.setTop((int) (height * 0.4 - views.get("iv2").vw.getHeight() / 2));
views.get("iv3").vw.setTop((int) (height * 0.79 - views.get("iv3").vw.getHeight() / 2));
views.get("iv4").vw.setTop((int) (height * 0.79 - views.get("iv4").vw.getHeight() / 2));
}
}
