package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_onpage1 {

	public static void LS_general(BA ba, View rootPanel, LayoutValues originalSize, Map nameToXmlValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> parentViewsToSizeMap, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(parentViewsToSizeMap);
                        {
int top = (int)(0.07 * height);
 parentViewsToSizeMap.get("lbinfo11").vw.setTop((int)((top)));
}
{
double left = width * 0.01;
 parentViewsToSizeMap.get("lbinfo11").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("lbinfo11").vw.setWidth((int)(parentViewsToSizeMap.get("pnlpage1").vw.getWidth() - left - left));
}
{
// lbinfo14's bottom sits at 88% of the height: 800 with a 60-high label gives top 644.
int top = (int)(0.88 * height - parentViewsToSizeMap.get("lbinfo14").vw.getHeight());
 parentViewsToSizeMap.get("lbinfo14").vw.setTop((int)((top)));
}
{
double left = 0.03 * width;
 parentViewsToSizeMap.get("lbinfo14").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("lbinfo14").vw.setWidth((int)(parentViewsToSizeMap.get("pnlpage1").vw.getWidth() - left - left));
}
{
// Fills from 53% of the height to 1% above lbinfo14, so lbinfo14 must be placed first: 424 to 636
// gives 212.
double top = height * 0.53;
 parentViewsToSizeMap.get("lbinfo13").vw.setTop((int)((top)));
parentViewsToSizeMap.get("lbinfo13").vw.setHeight((int)(parentViewsToSizeMap.get("lbinfo14").vw.getTop() - height * 0.01 - top));
}
{
double left = 0.03 * width;
 parentViewsToSizeMap.get("lbinfo13").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("lbinfo13").vw.setWidth((int)(parentViewsToSizeMap.get("pnlpage1").vw.getWidth() - left - left));
}
{
double left = width * 0.05;
 parentViewsToSizeMap.get("ivpage1").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("ivpage1").vw.setWidth((int)(parentViewsToSizeMap.get("pnlpage1").vw.getWidth() - left - left));
}
{
// Starts 2% of the height below lbinfo11's bottom.
double top = parentViewsToSizeMap.get("lbinfo11").vw.getTop() + parentViewsToSizeMap.get("lbinfo11").vw.getHeight() + 0.02 * height;
 parentViewsToSizeMap.get("ivpage1").vw.setTop((int)((top)));
}
{
// ivpage1 ends where lbinfo13 starts (53% of the height)
double top = parentViewsToSizeMap.get("lbinfo11").vw.getTop() + parentViewsToSizeMap.get("lbinfo11").vw.getHeight() + 0.02 * height;
// lbinfo11 at top 56 with height 100 at height 800 gives top 172 and height 424 - 172 = 252.
parentViewsToSizeMap.get("ivpage1").vw.setHeight((int)(height * 0.53 - top));
}

		
}
}
