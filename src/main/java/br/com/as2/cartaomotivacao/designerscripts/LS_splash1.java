/*
 * Scales every view, then makes the splash panel span the full width and height and centers a logo
 * at a fixed fraction of the screen.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_splash1 {


    public static void LS_general(BA ba, View rootView, LayoutValues layoutValues, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("psplash").vw.setWidth((int) (width * 1.0));
views.get("psplash").vw.setHeight((int) (height * 1.0));
// Setting the size after scaling overrides the scaled logo size. For example, with width 1000 and
// height 2000 the logo becomes 840x300, with left 500-420 = 80 and top 1000-150 = 850.
views.get("ivlogo").vw.setWidth((int) (width * 0.84));
views.get("ivlogo").vw.setHeight((int) (height * 0.15));
views.get("ivlogo").vw.setLeft((int) (width * 0.5 - views.get("ivlogo").vw.getWidth() / 2));
views.get("ivlogo").vw.setTop((int) (height * 0.5 - views.get("ivlogo").vw.getHeight() / 2));
}
}
