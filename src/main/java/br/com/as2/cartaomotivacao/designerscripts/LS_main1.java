package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main1 {

	public static void LS_general(BA ba, View rootPanel, LayoutValues originalSize, Map nameToXmlValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> parentViewsToSizeMap, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(parentViewsToSizeMap);
                            { 
double top = (double)(0);
 parentViewsToSizeMap.get("pcontent2").vw.setTop((int)((top)));
}
{
double parentWidth = 1.0 * width;
 parentViewsToSizeMap.get("pcontent2").vw.setWidth((int)((parentWidth)));
}
{
// 10 scaled units from the top: scale 2 gives 20.
int top = (int) (10.0 * scale);
 parentViewsToSizeMap.get("pnlmsg1").vw.setTop((int)((top)));
}
{
// 2% to 98% of the width: 400 gives left 8 and width 384.
double left = 0.02 * width;
 parentViewsToSizeMap.get("pnlmsg1").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("pnlmsg1").vw.setWidth((int)(0.98 * width - left));
}
{
int parentWidth = (int) (1.0 * width - 0.0);
 parentViewsToSizeMap.get("ivfundo").vw.setLeft(0);
parentViewsToSizeMap.get("ivfundo").vw.setWidth(parentWidth);
}
// Makes ivfundo square, so it must follow the width set above.
parentViewsToSizeMap.get("ivfundo").vw.setHeight(parentViewsToSizeMap.get("ivfundo").vw.getWidth());
{
// Centres ivfundo vertically on pnlmsg1; a taller ivfundo gets a negative top, e.g. 300 and 400
// give -50.
double top = parentViewsToSizeMap.get("pnlmsg1").vw.getHeight() / 2.0 - parentViewsToSizeMap.get("ivfundo").vw.getHeight()/2;
 parentViewsToSizeMap.get("ivfundo").vw.setTop((int)((top)));
}
{
double margin = 0.02 * width;
 parentViewsToSizeMap.get("lbmsg1").vw.setLeft((int)((margin)));
parentViewsToSizeMap.get("lbmsg1").vw.setWidth((int)(parentViewsToSizeMap.get("pnlmsg1").vw.getWidth() - margin - margin));
}
{ 
double left = 0.03 * width;
 parentViewsToSizeMap.get("lbautor1").vw.setLeft((int)((left)));
}
{
// The right edge sits 8*scale inside pnlmsg1's width, measured from 0 rather than from pnlmsg1's
// left.
int left = (int) (parentViewsToSizeMap.get("pnlmsg1").vw.getWidth() - 8.0 * scale - parentViewsToSizeMap.get("lbmotivacao").vw.getWidth());
 parentViewsToSizeMap.get("lbmotivacao").vw.setLeft((int)((left)));
}
{
// Unlike lbmotivacao, this adds pnlmsg1's left, so btnshare is placed in pnlmsg1's parent
// coordinates: 8 + 384 - 6 - 48 = 338 at width 400.
int left = (int)(parentViewsToSizeMap.get("pnlmsg1").vw.getLeft() + parentViewsToSizeMap.get("pnlmsg1").vw.getWidth() - width * 0.015 - parentViewsToSizeMap.get("btnshare").vw.getWidth());
 parentViewsToSizeMap.get("btnshare").vw.setLeft((int)((left)));
}
{
// Two thirds of btnshare sit above pnlmsg1's bottom edge and one third below it.
int top = (int)(parentViewsToSizeMap.get("pnlmsg1").vw.getTop() + parentViewsToSizeMap.get("pnlmsg1").vw.getHeight() - parentViewsToSizeMap.get("btnshare").vw.getHeight()/1.5);
 parentViewsToSizeMap.get("btnshare").vw.setTop((int)((top)));
}
{
int parentWidth = (int) (1.0 * width - 0.0);
 parentViewsToSizeMap.get("pad1").vw.setLeft(0);
parentViewsToSizeMap.get("pad1").vw.setWidth(parentWidth);
}
{
// Sections stack downward: each top is the previous view's bottom plus 4% of the height, so their
// order here must be kept.
int top = (int)(parentViewsToSizeMap.get("pnlmsg1").vw.getTop() + parentViewsToSizeMap.get("pnlmsg1").vw.getHeight() + 0.04 * height);
 parentViewsToSizeMap.get("pad1").vw.setTop((int)((top)));
parentViewsToSizeMap.get("pad1").vw.setHeight((int)(255.0 * scale));
}
{
double left = 0.003 * width;
 parentViewsToSizeMap.get("pad2").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("pad2").vw.setWidth((int)(0.997 * width - left));
// pad2 is 3*scale shorter than pad1.
parentViewsToSizeMap.get("pad2").vw.setHeight((int)(252.0 * scale));
}
// Must follow pad1's height being set.
parentViewsToSizeMap.get("ivfundo2").vw.setHeight(parentViewsToSizeMap.get("pad1").vw.getHeight());
{
double margin = 0.02 * width;
 parentViewsToSizeMap.get("ivfundo2").vw.setLeft((int)((margin)));
parentViewsToSizeMap.get("ivfundo2").vw.setWidth((int)(parentViewsToSizeMap.get("pad1").vw.getWidth() - margin - margin));
}
{
double left = width * 0.015;
 parentViewsToSizeMap.get("paudio").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("paudio").vw.setWidth((int)(0.985 * width - left));
}
{
int top = (int)(parentViewsToSizeMap.get("pad1").vw.getTop() + parentViewsToSizeMap.get("pad1").vw.getHeight() + 0.04 * height);
 parentViewsToSizeMap.get("paudio").vw.setTop((int)((top)));
}
{
int left = (int) (parentViewsToSizeMap.get("paudio").vw.getWidth() - 0.02 * width - parentViewsToSizeMap.get("ivseta2").vw.getWidth());
 parentViewsToSizeMap.get("ivseta2").vw.setLeft((int)((left)));
}
{
int top = (int)(parentViewsToSizeMap.get("paudio").vw.getHeight()/2.0 - parentViewsToSizeMap.get("ivseta2").vw.getHeight()/2);
 parentViewsToSizeMap.get("ivseta2").vw.setTop((int)((top)));
}
{
int left = (int) (parentViewsToSizeMap.get("lbinfoaudio").vw.getLeft());
 parentViewsToSizeMap.get("lbaudio").vw.setLeft((int)((left)));
}
{
// lbaudio's width runs to 1% of the width before ivseta2, so ivseta2's left must be set first.
int parentWidth = (int) (parentViewsToSizeMap.get("ivseta2").vw.getLeft() - 0.01 * width - parentViewsToSizeMap.get("lbinfoaudio").vw.getLeft());
parentViewsToSizeMap.get("lbaudio").vw.setWidth((int)((parentWidth)));
}
{
double left = width * 0.015;
 parentViewsToSizeMap.get("clvcartoes").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("clvcartoes").vw.setWidth((int)(0.985 * width - left));
}
{
int top = (int)(parentViewsToSizeMap.get("paudio").vw.getTop() + parentViewsToSizeMap.get("paudio").vw.getHeight() + 0.04 * height);
 parentViewsToSizeMap.get("clvcartoes").vw.setTop((int)((top)));
}
{
double left = width * 0.015;
 parentViewsToSizeMap.get("preflexao").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("preflexao").vw.setWidth((int)(0.985 * width - left));
}
{
int top = (int)(parentViewsToSizeMap.get("clvcartoes").vw.getTop() + parentViewsToSizeMap.get("clvcartoes").vw.getHeight() + 0.04 * height);
 parentViewsToSizeMap.get("preflexao").vw.setTop((int)((top)));
}
{
double margin = 0.02 * width;
 parentViewsToSizeMap.get("lbreflexao").vw.setLeft((int)((margin)));
parentViewsToSizeMap.get("lbreflexao").vw.setWidth((int)(parentViewsToSizeMap.get("preflexao").vw.getWidth() - margin - margin));
}
{
double left = width * 0.05;
 parentViewsToSizeMap.get("pnlprop").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("pnlprop").vw.setWidth((int)(0.95 * width - left));
}
{
// This gap is 5% of the height, not 4%.
int top = (int)(parentViewsToSizeMap.get("preflexao").vw.getTop() + parentViewsToSizeMap.get("preflexao").vw.getHeight() + height * 0.05);
 parentViewsToSizeMap.get("pnlprop").vw.setTop((int)((top)));
}
{
// lbapp1 lines up with lbconfira2 and ends 2% of the width before pnlprop's right edge.
int parentWidth = (int) (parentViewsToSizeMap.get("pnlprop").vw.getWidth() - 0.02 * width - parentViewsToSizeMap.get("lbconfira2").vw.getLeft());
int left = (int) (parentViewsToSizeMap.get("lbconfira2").vw.getLeft());
 parentViewsToSizeMap.get("lbapp1").vw.setLeft((int)((left)));
parentViewsToSizeMap.get("lbapp1").vw.setWidth((int)((parentWidth)));
}
{
int top = (int)(parentViewsToSizeMap.get("pnlprop").vw.getHeight()/2.0 - parentViewsToSizeMap.get("ivprop1").vw.getHeight()/2);
 parentViewsToSizeMap.get("ivprop1").vw.setTop((int)((top)));
}
                        { 
double top = (double)(0);
 parentViewsToSizeMap.get("pcontent2").vw.setTop((int)((top)));
}
{
// pcontent2 grows to pnlprop's bottom plus 110*scale, so this must come last: top 1400, height 100
// and scale 2 give 1720.
int parentHeight = (int) (parentViewsToSizeMap.get("pnlprop").vw.getTop() + parentViewsToSizeMap.get("pnlprop").vw.getHeight() + scale * 110.0 - 0.0);
 parentViewsToSizeMap.get("pcontent2").vw.setHeight((int)((parentHeight)));
}

		
}
}
