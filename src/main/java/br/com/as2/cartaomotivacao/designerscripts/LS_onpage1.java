/*
 * Positions the first page's views inside pnlpage1: a heading lbinfo11 near the top, an image
 * ivpage1 below it, a text lbinfo13 starting at 53% of height, and lbinfo14 ending at 88% of
 * height. Widths come from pnlpage1's width with equal margins on both sides, while tops come from
 * the screen height.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_onpage1 {

	public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbinfo11").vw.setTop((int)(0.07 * height));
{
double left = width * 0.01;
views.get("lbinfo11").vw.setLeft((int)((left)));
views.get("lbinfo11").vw.setWidth((int)(views.get("pnlpage1").vw.getWidth() - left - left));
}
// lbinfo14's bottom edge sits at 88% of height; at height 800 with lbinfo14 50 high its top is
// 654. lbinfo13 then fills down to 1% of height above it: 654 - 8 - 424 = 222.
views.get("lbinfo14").vw.setTop((int)(0.88 * height - views.get("lbinfo14").vw.getHeight()));
{
double left = 0.03 * width;
views.get("lbinfo14").vw.setLeft((int)((left)));
views.get("lbinfo14").vw.setWidth((int)(views.get("pnlpage1").vw.getWidth() - left - left));
}
{
double top = height * 0.53;
views.get("lbinfo13").vw.setTop((int)((top)));
views.get("lbinfo13").vw.setHeight((int)(views.get("lbinfo14").vw.getTop() - height * 0.01 - top));
}
{
double left = 0.03 * width;
views.get("lbinfo13").vw.setLeft((int)((left)));
views.get("lbinfo13").vw.setWidth((int)(views.get("pnlpage1").vw.getWidth() - left - left));
}
{
double left = width * 0.05;
views.get("ivpage1").vw.setLeft((int)((left)));
views.get("ivpage1").vw.setWidth((int)(views.get("pnlpage1").vw.getWidth() - left - left));
}
// ivpage1 starts 2% of height below lbinfo11's bottom, so lbinfo11 must already have its top and
// height.
views.get("ivpage1").vw.setTop((int)(views.get("lbinfo11").vw.getTop() + views.get("lbinfo11").vw.getHeight() + 0.02 * height));
// ivpage1 ends where lbinfo13 starts (53% of the height)
// lbinfo11 at top 56 with height 100 at height 800 gives top 172 and height 424 - 172 = 252.
views.get("ivpage1").vw.setHeight((int)(height * 0.53 - (views.get("lbinfo11").vw.getTop() + views.get("lbinfo11").vw.getHeight() + 0.02 * height)));

		
}
}
