/*
 * Makes a square card cell as wide as the available width. The image fills it, the message label
 * is inset by 1% of width and height, and the caption label is pinned to the card's bottom.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_cellcard1 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, 
        anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map<String, Object> props,
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale
        )  throws Exception{
LayoutBuilder.setScaleRate(0.300);

   LayoutBuilder.scaleAll(views);
views.get("pnlcard").vw.setLeft(0);
views.get("pnlcard").vw.setWidth((int)((width*1)-(0d)));
// Copying the width just set makes the card square, and the image and labels below read this
// height.
views.get("pnlcard").vw.setHeight(views.get("pnlcard").vw.getWidth());
views.get("ivcard").vw.setLeft(0);
views.get("ivcard").vw.setWidth((int)((width*1)-(0d)));
views.get("ivcard").vw.setTop(0);
views.get("ivcard").vw.setHeight((int)(((views.get("pnlcard").vw.getHeight())-(0d))*1));
views.get("lbcardmsg").vw.setLeft((int)((width*0.010)-(0)*1));
views.get("lbcardmsg").vw.setWidth((int)((width*0.990)-(width*0.010)));
views.get("lbcardmsg").vw.setTop((int)((height*0.010)-(0)*1));
// Top and bottom insets are each 1% of height: with height 800 and a 500 px card, the label is 500
// - 8 - 8 = 484 tall.
views.get("lbcardmsg").vw.setHeight((int)(((views.get("pnlcard").vw.getHeight())-(height*0.010)-(height*0.010))));
views.get("lblcard").vw.setTop(views.get("pnlcard").vw.getHeight() - views.get("lblcard").vw.getHeight());
views.get("lblcard").vw.setLeft(0);
views.get("lblcard").vw.setWidth((int)((((views.get("pnlcard").vw.getWidth()))-(0d))*1));

}
}
