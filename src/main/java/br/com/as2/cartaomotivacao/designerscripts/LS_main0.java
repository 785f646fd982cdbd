/*
 * Lays out the main screen: a header pnlab, a content panel pcontent below it, and a bottom menu
 * pmenubottom holding three button panels, each with a label and a button. Views are scaled first,
 * and then each statement reads sizes that earlier ones set: pcontent uses pnlab's height, the
 * menu uses pcontent's height, and the children use their panels' sizes. The order must therefore
 * stay as it is. Every name must be present in views, because a missing key makes views.get return
 * null and the .vw access throw.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main0 {

	public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
                         views.get("pnlab").vw.setWidth((int)((width) - (0 * 1.0d/100 * width) - (0 * 1.0d/100 * width)));
{
int left = (int) (0 * 1.0d/100 * width);
views.get("pcontent").vw.setLeft(left);
views.get("pcontent").vw.setWidth((int) (width - (0 * 1.0d/100 * width) - (0 * 1.0d/100 * width)) - left);
}
{
// pcontent starts right under pnlab and takes the rest of the height; at height 800 with pnlab 60
// high it gets top 60 and height 740.
int top = (int)(0 + views.get("pnlab").vw.getHeight());
views.get("pcontent").vw.setTop(top);
views.get("pcontent").vw.setHeight((int) (height - 0 - 0) - top);
}
{
// Five percent margin on each side: at width 720, left is 36 and the width is 684 - 36 = 648.
double left = 0.05 * width;
views.get("pmenubottom").vw.setLeft((int)((left)));
views.get("pmenubottom").vw.setWidth((int)(width * 0.95 - left));
}
// The menu's bottom edge lands 2% of height above pcontent's height value; at height 800 with a
// 100-high menu that gives 740 - 16 - 100 = 624.
views.get("pmenubottom").vw.setTop((int)(views.get("pcontent").vw.getHeight() - 0.02 * height - views.get("pmenubottom").vw.getHeight()));
views.get("scv1").vw.setLeft(0);
views.get("scv1").vw.setWidth(width);
views.get("scv1").vw.setTop(0);
views.get("scv1").vw.setHeight(views.get("pcontent").vw.getHeight());
// The panels are centered at 1/6, 1/2 and 5/6 of the menu width; with a 648 menu and 80-wide
// panels the lefts are 68, 284 and 500.
views.get("panel1").vw.setLeft((int)((views.get("pmenubottom").vw.getWidth() / 6.0) - views.get("panel1").vw.getWidth()/2));
views.get("panel3").vw.setLeft((int)((views.get("pmenubottom").vw.getWidth() / 2.0) - views.get("panel3").vw.getWidth()/2));
views.get("panel4").vw.setLeft((int)((views.get("pmenubottom").vw.getWidth() / 6.0 * 5.0) - views.get("panel4").vw.getWidth()/2));
{
// Each panel starts 1% of height down and ends 0.6% of height above the menu's bottom; at height
// 800 and menu height 100 that gives top 8 and height 100 - 4.8 - 8 = 87.2, cast to 87.
double top = 0.01 * height;
views.get("panel1").vw.setTop((int)((top)));
views.get("panel1").vw.setHeight((int)(views.get("pmenubottom").vw.getHeight() - (height * 0.006) - top));
}
{
double top = 0.01 * height;
views.get("panel3").vw.setTop((int)((top)));
views.get("panel3").vw.setHeight((int)(views.get("pmenubottom").vw.getHeight() - (height * 0.006) - top));
}
{
double top = 0.01 * height;
views.get("panel4").vw.setTop((int)((top)));
views.get("panel4").vw.setHeight((int)(views.get("pmenubottom").vw.getHeight() - (height * 0.006) - top));
}
{
int left = (int) (0 * 1.0d/100 * views.get("panel1").vw.getWidth());
views.get("lbaudio3").vw.setLeft(left);
views.get("lbaudio3").vw.setWidth((int) (views.get("panel1").vw.getWidth() - (0 * 1.0d/100 * views.get("panel1").vw.getWidth()) - (0 * 1.0d/100 * views.get("panel1").vw.getWidth())) - left);
}
{
int left = (int) (0 * 1.0d/100 * views.get("panel3").vw.getWidth());
views.get("lbmaisfrases").vw.setLeft(left);
views.get("lbmaisfrases").vw.setWidth((int) (views.get("panel3").vw.getWidth() - (0 * 1.0d/100 * views.get("panel3").vw.getWidth()) - (0 * 1.0d/100 * views.get("panel3").vw.getWidth())) - left);
}
{
int left = (int) (0 * 1.0d/100 * views.get("panel4").vw.getWidth());
views.get("lbvideo").vw.setLeft(left);
views.get("lbvideo").vw.setWidth((int) (views.get("panel4").vw.getWidth() - (0 * 1.0d/100 * views.get("panel4").vw.getWidth()) - (0 * 1.0d/100 * views.get("panel4").vw.getWidth())) - left);
}
// Each label's top is its panel's height minus the label's own height, so it sits flush with the
// panel's bottom edge.
views.get("lbaudio3").vw.setTop((int) (0 + views.get("panel1").vw.getHeight() - views.get("lbaudio3").vw.getHeight()));
views.get("lbmaisfrases").vw.setTop((int) (0 + views.get("panel3").vw.getHeight() - views.get("lbmaisfrases").vw.getHeight()));
views.get("lbvideo").vw.setTop((int) (0 + views.get("panel4").vw.getHeight() - views.get("lbvideo").vw.getHeight()));
views.get("btnaudio").vw.setLeft((int)((views.get("panel1").vw.getWidth() / 2.0) - views.get("btnaudio").vw.getWidth()/2));
views.get("btnmaisfrases").vw.setLeft((int)((views.get("panel3").vw.getWidth() / 2.0) - views.get("btnmaisfrases").vw.getWidth()/2));
views.get("btnvideo").vw.setLeft((int)((views.get("panel4").vw.getWidth() / 2.0) - views.get("btnvideo").vw.getWidth()/2));
// pnlnew starts at the middle of panel4's width; lbnew is given the WRAP_CONTENT constant as its
// width and is placed 2 from the left and scale from the top.
views.get("pnlnew").vw.setLeft((int) (views.get("panel4").vw.getWidth()*(1.0d/2)));
views.get("lbnew").vw.setLeft((int) (2));
views.get("lbnew").vw.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
views.get("lbnew").vw.setTop((int) (scale * 1.0));

		
}
}
