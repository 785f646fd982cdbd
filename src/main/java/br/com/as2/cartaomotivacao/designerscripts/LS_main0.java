package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main0 {

	public static void LS_general(BA ba, View rootPanel, LayoutValues originalSize, Map nameToXmlValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> parentViewsToSizeMap, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(parentViewsToSizeMap);
                         parentViewsToSizeMap.get("pnlab").vw.setWidth((int)((width) - (0 * 1.0d/100 * width) - (0 * 1.0d/100 * width)));
			{
int parentWidth = (int) (width  - (0 * 1.0d/100 * width) - (0 * 1.0d/100 * width));
int left = (int) (0 * 1.0d/100 * width);
 parentViewsToSizeMap.get("pcontent").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("pcontent").vw.setWidth((int)((parentWidth) - (left)));
}
{
// pcontent starts under pnlab and reaches the bottom, so pnlab's height must already be final:
// height 800 with pnlab 100 gives top 100 and height 700.
int parentHeight = (int) (height  - 0 - 0);
int top = (int)(0 + parentViewsToSizeMap.get("pnlab").vw.getHeight());
 parentViewsToSizeMap.get("pcontent").vw.setTop((int)((top)));
parentViewsToSizeMap.get("pcontent").vw.setHeight((int)((parentHeight) - (top)));
}
{
// pmenubottom spans 5% to 95% of the width: 400 gives left 20 and width 360.
double left = 0.05 * width;
 parentViewsToSizeMap.get("pmenubottom").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("pmenubottom").vw.setWidth((int)(width * 0.95 - left));
}
{
// The bottom sits 2% of the height above pcontent's bottom, so this must follow pcontent's height:
// 700 - 16 - 80 gives top 604 at height 800.
int top = (int)(parentViewsToSizeMap.get("pcontent").vw.getHeight() - 0.02 * height - parentViewsToSizeMap.get("pmenubottom").vw.getHeight());
 parentViewsToSizeMap.get("pmenubottom").vw.setTop((int)((top)));
}
{
int parentWidth = width;
 parentViewsToSizeMap.get("scv1").vw.setLeft(0);
parentViewsToSizeMap.get("scv1").vw.setWidth(parentWidth);
}
{
 parentViewsToSizeMap.get("scv1").vw.setTop(0);
parentViewsToSizeMap.get("scv1").vw.setHeight(parentViewsToSizeMap.get("pcontent").vw.getHeight());
}
{
// panel1, panel3 and panel4 are centred at 1/6, 1/2 and 5/6 of pmenubottom's width: 360 gives
// centres 60, 180 and 300, and an 80-wide panel gets left 20.
double left = parentViewsToSizeMap.get("pmenubottom").vw.getWidth() / 6.0;
 parentViewsToSizeMap.get("panel1").vw.setLeft((int)((left) - parentViewsToSizeMap.get("panel1").vw.getWidth()/2));
}
{
double left = parentViewsToSizeMap.get("pmenubottom").vw.getWidth() / 2.0;
 parentViewsToSizeMap.get("panel3").vw.setLeft((int)((left) - parentViewsToSizeMap.get("panel3").vw.getWidth()/2));
}
{
double left = parentViewsToSizeMap.get("pmenubottom").vw.getWidth() / 6.0 * 5.0;
 parentViewsToSizeMap.get("panel4").vw.setLeft((int)((left) - parentViewsToSizeMap.get("panel4").vw.getWidth()/2));
}
{
// Each panel starts 1% of the height down and stops 0.6% above pmenubottom's bottom: menu 80 at
// height 800 gives 80 - 4.8 - 8 = 67.
double top = 0.01 * height;
double bottomMargin = height * 0.006;
 parentViewsToSizeMap.get("panel1").vw.setTop((int)((top)));
parentViewsToSizeMap.get("panel1").vw.setHeight((int)(parentViewsToSizeMap.get("pmenubottom").vw.getHeight() - bottomMargin - top));
}
{
double top = 0.01 * height;
double bottomMargin = height * 0.006;
 parentViewsToSizeMap.get("panel3").vw.setTop((int)((top)));
parentViewsToSizeMap.get("panel3").vw.setHeight((int)(parentViewsToSizeMap.get("pmenubottom").vw.getHeight() - bottomMargin - top));
}
{
double top = 0.01 * height;
double bottomMargin = height * 0.006;
 parentViewsToSizeMap.get("panel4").vw.setTop((int)((top)));
parentViewsToSizeMap.get("panel4").vw.setHeight((int)(parentViewsToSizeMap.get("pmenubottom").vw.getHeight() - bottomMargin - top));
}
{
int parentWidth = (int) (parentViewsToSizeMap.get("panel1").vw.getWidth()  - (0 * 1.0d/100 * parentViewsToSizeMap.get("panel1").vw.getWidth()) - (0 * 1.0d/100 * parentViewsToSizeMap.get("panel1").vw.getWidth()));
int left = (int) (0 * 1.0d/100 * parentViewsToSizeMap.get("panel1").vw.getWidth());
 parentViewsToSizeMap.get("lbaudio3").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("lbaudio3").vw.setWidth((int)((parentWidth) - (left)));
}
{
int parentWidth = (int) (parentViewsToSizeMap.get("panel3").vw.getWidth()  - (0 * 1.0d/100 * parentViewsToSizeMap.get("panel3").vw.getWidth()) - (0 * 1.0d/100 * parentViewsToSizeMap.get("panel3").vw.getWidth()));
int left = (int) (0 * 1.0d/100 * parentViewsToSizeMap.get("panel3").vw.getWidth());
 parentViewsToSizeMap.get("lbmaisfrases").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("lbmaisfrases").vw.setWidth((int)((parentWidth) - (left)));
}
{
int parentWidth = (int) (parentViewsToSizeMap.get("panel4").vw.getWidth()  - (0 * 1.0d/100 * parentViewsToSizeMap.get("panel4").vw.getWidth()) - (0 * 1.0d/100 * parentViewsToSizeMap.get("panel4").vw.getWidth()));
int left = (int) (0 * 1.0d/100 * parentViewsToSizeMap.get("panel4").vw.getWidth());
 parentViewsToSizeMap.get("lbvideo").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("lbvideo").vw.setWidth((int)((parentWidth) - (left)));
}
{
// Bottom-aligns the label in its panel, so the panel heights above must be set first.
int top = (int) (0 + parentViewsToSizeMap.get("panel1").vw.getHeight() - parentViewsToSizeMap.get("lbaudio3").vw.getHeight());
 parentViewsToSizeMap.get("lbaudio3").vw.setTop((int)((top)));
}
{
int top = (int) (0 + parentViewsToSizeMap.get("panel3").vw.getHeight() - parentViewsToSizeMap.get("lbmaisfrases").vw.getHeight());
 parentViewsToSizeMap.get("lbmaisfrases").vw.setTop((int)((top)));
}
{
int top = (int) (0 + parentViewsToSizeMap.get("panel4").vw.getHeight() - parentViewsToSizeMap.get("lbvideo").vw.getHeight());
 parentViewsToSizeMap.get("lbvideo").vw.setTop((int)((top)));
}
{
// Centres each button horizontally in its panel.
double left = parentViewsToSizeMap.get("panel1").vw.getWidth() / 2.0;
 parentViewsToSizeMap.get("btnaudio").vw.setLeft((int)((left) - parentViewsToSizeMap.get("btnaudio").vw.getWidth()/2));
}
{
double left = parentViewsToSizeMap.get("panel3").vw.getWidth() / 2.0;
 parentViewsToSizeMap.get("btnmaisfrases").vw.setLeft((int)((left) - parentViewsToSizeMap.get("btnmaisfrases").vw.getWidth()/2));
}
{
double left = parentViewsToSizeMap.get("panel4").vw.getWidth() / 2.0;
 parentViewsToSizeMap.get("btnvideo").vw.setLeft((int)((left) - parentViewsToSizeMap.get("btnvideo").vw.getWidth()/2));
}
{
// pnlnew's left edge is half of panel4's width: 80 gives 40.
int left = (int) (parentViewsToSizeMap.get("panel4").vw.getWidth()*(1.0d/2));
 parentViewsToSizeMap.get("pnlnew").vw.setLeft((int)((left)));
}
{
int left = (int) (2);
 parentViewsToSizeMap.get("lbnew").vw.setLeft((int)((left)));
// -2 is WRAP_CONTENT
parentViewsToSizeMap.get("lbnew").vw.setWidth(-2);
}
{
// Truncated to int: scale 1.5 gives 1.
int top = (int) (scale * 1.0);
 parentViewsToSizeMap.get("lbnew").vw.setTop((int)((top)));
}

		
}
}
