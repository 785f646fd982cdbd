/*
 * Scales every view, then horizontally centers a logo with its vertical center at 22% of the
 * height, and places two labels at fixed height fractions.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_page2 {


    public static void LS_general(BA ba, View rootView, LayoutValues layoutValues, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ivlogo2").vw.setLeft((int) (width * 0.5 - views.get("ivlogo2").vw.getWidth() / 2));
views.get("ivlogo2").vw.setTop((int) (height * 0.22 - views.get("ivlogo2").vw.getHeight() / 2));
views.get("lbinfo22").vw.setTop((int) (height * 0.36));
// Subtracting half the height centers the label on the 90% line rather than putting its top there.
views.get("lbinfo24").vw.setTop((int) (height * 0.9 - views.get("lbinfo24").vw.getHeight() / 2));
}
}
