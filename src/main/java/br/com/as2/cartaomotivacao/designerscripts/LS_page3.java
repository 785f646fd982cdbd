/*
 * Scales every view, then centers a logo around the 22%-height line and sets two label tops, with
 * the second label centered on 90% of the height.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_page3 {


    public static void LS_general(BA ba, View rootView, LayoutValues layoutValues, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ivlogo3").vw.setTop((int) (height * 0.22 - views.get("ivlogo3").vw.getHeight() / 2));
views.get("ivlogo3").vw.setLeft((int) (width * 0.5 - views.get("ivlogo3").vw.getWidth() / 2));
views.get("lbinfo33").vw.setTop((int) (height * 0.36));
// Integer division of getHeight() by 2 drops any odd pixel before the subtraction.
views.get("lbinfo34").vw.setTop((int) (height * 0.9 - views.get("lbinfo34").vw.getHeight() / 2));
}
}
