/*
 * Lays out a full-screen intro: the button bar sits at the content panel's bottom, and the main
 * panel with its tab strip fills the rest less 1 scaled unit. Four dots are spaced 5% of width
 * apart, and their panel is resized around them and centred in the bar's left half, beside a next
 * button filling the right half.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_infosplash {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, 
        anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map<String, Object> props,
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale
        )  throws Exception{
LayoutBuilder.setScaleRate(0.300);

   LayoutBuilder.scaleAll(views);
views.get("pcontent").vw.setWidth((int)((((double)(width))*1)-(0)*1));
views.get("pcontent").vw.setTop(0);
views.get("pcontent").vw.setHeight((int)((((double)(height))*1)-(0)*1));
views.get("pmain").vw.setWidth((int)((((double)(width))*1)-(0)*1));
views.get("pbotoes").vw.setWidth((int)((((double)(width))*1)-(0)*1));
views.get("pbotoes").vw.setTop(views.get("pcontent").vw.getHeight() - views.get("pbotoes").vw.getHeight());
// Depends on the button bar's height, which the bar keeps from the scaling step.
views.get("pmain").vw.setHeight((int)(((views.get("pcontent").vw.getHeight()) - views.get("pbotoes").vw.getHeight())-(1d * scale)));
views.get("tabstrip1").vw.setLeft(0);
views.get("tabstrip1").vw.setWidth((int)((((double)(width))*1)-(0d)*1));
views.get("tabstrip1").vw.setTop(0);
views.get("tabstrip1").vw.setHeight((int)(((views.get("pmain").vw.getHeight())*1)-(0d)*1));
// Centres the second dot at a third of the dot panel's scaled width, before that width is
// recomputed below; the other dots are then placed relative to it.
views.get("ivdot2").vw.setLeft((int)((((views.get("pdots").vw.getWidth())*1)/(double)3)-((views.get("ivdot2").vw.getWidth())/2)*1));
views.get("ivdot1").vw.setLeft((int)(((views.get("ivdot2").vw.getLeft())-(width*0.050))-(views.get("ivdot1").vw.getWidth())*1));
views.get("ivdot3").vw.setLeft((int)((views.get("ivdot2").vw.getLeft()+views.get("ivdot2").vw.getWidth())+(width*0.050)*1));
views.get("ivdot4").vw.setLeft((int)((views.get("ivdot3").vw.getLeft()+views.get("ivdot3").vw.getWidth())+(width*0.050)*1));
// Ends the dot panel 15 scaled units past the fourth dot's right edge.
views.get("pdots").vw.setWidth((int)(((views.get("ivdot4").vw.getLeft()+views.get("ivdot4").vw.getWidth())-(0)*1)+(15d * scale)));
views.get("pdots").vw.setTop((int)((((views.get("pbotoes").vw.getHeight())*1)/(double)2)-((views.get("pdots").vw.getHeight())/2)*1));
// Centres the panel at a quarter of the main panel's width, the middle of the left half.
views.get("pdots").vw.setLeft((int)((((views.get("pmain").vw.getWidth())*1)/(double)4)-(((views.get("pdots").vw.getWidth())/2)*1)));
views.get("btnprox").vw.setWidth((int)((width*0.500)-(0)*1));
views.get("btnprox").vw.setLeft((int)((((double)(width))*1)-(views.get("btnprox").vw.getWidth())*1));
views.get("btnprox").vw.setHeight(views.get("pbotoes").vw.getHeight());

}
}
