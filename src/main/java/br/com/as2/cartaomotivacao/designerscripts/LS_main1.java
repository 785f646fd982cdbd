/*
 * Lays out a tall content panel pcontent2 as a column: the card pnlmsg1 with its image, then pad1
 * and pad2, paudio, clvcartoes, preflexao and pnlprop. Each is placed 4% or 5% of height below the
 * bottom of the one above it. Each top depends on the top and height of the view before it, so the
 * statements must keep this order. pcontent2's height is set last, from pnlprop's bottom.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main1 {

	public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pcontent2").vw.setTop(0);
views.get("pcontent2").vw.setWidth((int)(1.0 * width));
views.get("pnlmsg1").vw.setTop((int) (10.0 * scale));
{
double left = 0.02 * width;
views.get("pnlmsg1").vw.setLeft((int)((left)));
views.get("pnlmsg1").vw.setWidth((int)(0.98 * width - left));
}
views.get("ivfundo").vw.setLeft(0);
views.get("ivfundo").vw.setWidth((int) (1.0 * width - 0.0));
// ivfundo is made square from the full width and centered vertically on pnlmsg1, so it can stick
// out of the card; at width 720 with a 300-high card its top is 150 - 360 = -210.
views.get("ivfundo").vw.setHeight(views.get("ivfundo").vw.getWidth());
views.get("ivfundo").vw.setTop((int)(views.get("pnlmsg1").vw.getHeight() / 2.0 - views.get("ivfundo").vw.getHeight()/2));
{
double margin = 0.02 * width;
views.get("lbmsg1").vw.setLeft((int)((margin)));
views.get("lbmsg1").vw.setWidth((int)(views.get("pnlmsg1").vw.getWidth() - margin - margin));
}
views.get("lbautor1").vw.setLeft((int)(0.03 * width));
// lbmotivacao is right-aligned within the card's width with an 8 * scale gap. btnshare also adds
// pnlmsg1's left, so its position is measured in the card's parent.
views.get("lbmotivacao").vw.setLeft((int) (views.get("pnlmsg1").vw.getWidth() - 8.0 * scale - views.get("lbmotivacao").vw.getWidth()));
views.get("btnshare").vw.setLeft((int)(views.get("pnlmsg1").vw.getLeft() + views.get("pnlmsg1").vw.getWidth() - width * 0.015 - views.get("btnshare").vw.getWidth()));
// btnshare straddles the card's bottom edge; with the card bottom at 310 and a 60-high button, its
// top is 310 - 40 = 270, so a third of it hangs below.
views.get("btnshare").vw.setTop((int)(views.get("pnlmsg1").vw.getTop() + views.get("pnlmsg1").vw.getHeight() - views.get("btnshare").vw.getHeight()/1.5));
views.get("pad1").vw.setLeft(0);
views.get("pad1").vw.setWidth((int) (1.0 * width - 0.0));
// pad1 starts 4% of height below the card; at height 800 with the card bottom at 310 that is 342.
views.get("pad1").vw.setTop((int)(views.get("pnlmsg1").vw.getTop() + views.get("pnlmsg1").vw.getHeight() + 0.04 * height));
views.get("pad1").vw.setHeight((int)(255.0 * scale));
{
double left = 0.003 * width;
views.get("pad2").vw.setLeft((int)((left)));
views.get("pad2").vw.setWidth((int)(0.997 * width - left));
views.get("pad2").vw.setHeight((int)(252.0 * scale));
}
// ivfundo2 copies pad1's height, which was just set, and takes pad1's width minus a margin of 2%
// of width on each side.
views.get("ivfundo2").vw.setHeight(views.get("pad1").vw.getHeight());
{
double margin = 0.02 * width;
views.get("ivfundo2").vw.setLeft((int)((margin)));
views.get("ivfundo2").vw.setWidth((int)(views.get("pad1").vw.getWidth() - margin - margin));
}
{
double left = width * 0.015;
views.get("paudio").vw.setLeft((int)((left)));
views.get("paudio").vw.setWidth((int)(0.985 * width - left));
}
views.get("paudio").vw.setTop((int)(views.get("pad1").vw.getTop() + views.get("pad1").vw.getHeight() + 0.04 * height));
views.get("ivseta2").vw.setLeft((int) (views.get("paudio").vw.getWidth() - 0.02 * width - views.get("ivseta2").vw.getWidth()));
views.get("ivseta2").vw.setTop((int)(views.get("paudio").vw.getHeight()/2.0 - views.get("ivseta2").vw.getHeight()/2));
// lbaudio starts at lbinfoaudio's left and ends 1% of width before ivseta2, so ivseta2 must be
// placed first.
views.get("lbaudio").vw.setLeft((int) (views.get("lbinfoaudio").vw.getLeft()));
views.get("lbaudio").vw.setWidth((int) (views.get("ivseta2").vw.getLeft() - 0.01 * width - views.get("lbinfoaudio").vw.getLeft()));
{
double left = width * 0.015;
views.get("clvcartoes").vw.setLeft((int)((left)));
views.get("clvcartoes").vw.setWidth((int)(0.985 * width - left));
}
views.get("clvcartoes").vw.setTop((int)(views.get("paudio").vw.getTop() + views.get("paudio").vw.getHeight() + 0.04 * height));
{
double left = width * 0.015;
views.get("preflexao").vw.setLeft((int)((left)));
views.get("preflexao").vw.setWidth((int)(0.985 * width - left));
}
views.get("preflexao").vw.setTop((int)(views.get("clvcartoes").vw.getTop() + views.get("clvcartoes").vw.getHeight() + 0.04 * height));
{
double margin = 0.02 * width;
views.get("lbreflexao").vw.setLeft((int)((margin)));
views.get("lbreflexao").vw.setWidth((int)(views.get("preflexao").vw.getWidth() - margin - margin));
}
{
double left = width * 0.05;
views.get("pnlprop").vw.setLeft((int)((left)));
views.get("pnlprop").vw.setWidth((int)(0.95 * width - left));
}
views.get("pnlprop").vw.setTop((int)(views.get("preflexao").vw.getTop() + views.get("preflexao").vw.getHeight() + height * 0.05));
// lbapp1 starts at lbconfira2's left and ends 2% of width before pnlprop's right edge.
views.get("lbapp1").vw.setLeft((int) (views.get("lbconfira2").vw.getLeft()));
views.get("lbapp1").vw.setWidth((int) (views.get("pnlprop").vw.getWidth() - 0.02 * width - views.get("lbconfira2").vw.getLeft()));
views.get("ivprop1").vw.setTop((int)(views.get("pnlprop").vw.getHeight()/2.0 - views.get("ivprop1").vw.getHeight()/2));
views.get("pcontent2").vw.setTop(0);
// The content height is pnlprop's bottom plus 110 * scale of space; with pnlprop's bottom at 1500
// and scale 2 it is 1720.
views.get("pcontent2").vw.setHeight((int) (views.get("pnlprop").vw.getTop() + views.get("pnlprop").vw.getHeight() + scale * 110.0 - 0.0));

		
}
}
