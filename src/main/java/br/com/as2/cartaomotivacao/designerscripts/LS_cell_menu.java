/*
 * Lays out a menu row. Each view is scaled first; then the row panel's height is fixed at 60
 * scaled units, the notification label is centred vertically in it and the separator is stretched
 * along its bottom edge.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_cell_menu {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, 
        anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map<String, Object> props,
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale
        )  throws Exception{
LayoutBuilder.setScaleRate(0.300);

   LayoutBuilder.scaleAll(views);
views.get("pmenu").vw.setHeight((int)(60d * scale));
// Centres vertically: with scale 2 the row is 120 px, and a 41 px label gets top 60 - 20 = 40,
// because its half-height is divided as an int.
views.get("lbnotificacao").vw.setTop((int)((((double)(views.get("pmenu").vw.getHeight()))/(double)2) - ((double)(views.get("lbnotificacao").vw.getHeight()/2))*1));
views.get("swnot").vw.setTop((int)(16d * scale));
// Bottom-aligns the separator using the row height set above, so the height must be set first.
views.get("psepara").vw.setTop(views.get("pmenu").vw.getHeight() - views.get("psepara").vw.getHeight());
views.get("psepara").vw.setLeft(0);
views.get("psepara").vw.setWidth((int)((((views.get("pmenu").vw.getWidth()))-(0d))*1));

}
}
