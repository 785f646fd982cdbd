/*
 * Scales every view, then places a top image, a bottom button and a text label stretched into the
 * gap between them, using fractions of the given width and height.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_onpage3 {


    public static void LS_general(BA ba, View rootView, LayoutValues layoutValues, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ivpage3").vw.setTop((int) (height * 0.08));
views.get("ivpage3").vw.setLeft((int) (width * 0.5 - views.get("ivpage3").vw.getWidth() / 2));
views.get("btn3").vw.setTop((int) (height * 0.84 - views.get("btn3").vw.getHeight()));
// The label's top and height depend on the image top and button top set above. For example, with
// height 1000, an image 300 high and a button 100 high, the label starts at 80+300+10 = 390 and
// gets height 740-10-390 = 340.
views.get("lbinfo33").vw.setTop((int) (views.get("ivpage3").vw.getTop() + views.get("ivpage3").vw.getHeight() + height * 0.01));
// Fill the space between the image and the button, keeping a 1% margin on each side
views.get("lbinfo33").vw.setHeight((int) (views.get("btn3").vw.getTop() - (height * 0.01) - (views.get("ivpage3").vw.getTop() + views.get("ivpage3").vw.getHeight() + height * 0.01)));
views.get("lbinfo33").vw.setLeft((int) (width * 0.03));
views.get("lbinfo33").vw.setWidth((int) (views.get("pnlpage3").vw.getWidth() - (width * 0.03) - (width * 0.03)));
views.get("btn3").vw.setLeft((int) (width * 0.5 - views.get("btn3").vw.getWidth() / 2));
}
}
