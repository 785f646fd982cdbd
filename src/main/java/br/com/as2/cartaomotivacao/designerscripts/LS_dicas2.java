/*
 * Lays out a tip dialog inside a panel inset 0.5% from each screen edge. It holds a close button
 * at the top right, a type label beside it, a square image area centred below, a banner at the
 * bottom and five share buttons between image and banner. Many steps read positions set earlier,
 * so statement order matters.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_dicas2 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, 
        anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map<String, Object> props,
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale
        )  throws Exception{
LayoutBuilder.setScaleRate(0.300);

   LayoutBuilder.scaleAll(views);
views.get("pdialogo").vw.setLeft((int)((width*0.005)-(0)*1));
views.get("pdialogo").vw.setWidth((int)((width*0.995)-(width*0.005)));
views.get("pdialogo").vw.setTop((int)((height*0.005)-(0)*1));
views.get("pdialogo").vw.setHeight((int)(((height*0.995))-((height*0.005))));
views.get("btnfechar").vw.setTop((int)(height*0.010));
// Ends the close button's right edge 1.5% of the screen width inside the dialog panel's width.
views.get("btnfechar").vw.setLeft((int)((((views.get("pdialogo").vw.getWidth())*1)-(width*0.015))-(views.get("btnfechar").vw.getWidth())*1));
views.get("lbtipo").vw.setLeft((int)((width*0.030)-(0)*1));
views.get("lbtipo").vw.setWidth((int)(((views.get("btnfechar").vw.getLeft())-(5d * scale))-(width*0.030)));
views.get("lbtipo").vw.setTop((int)(((views.get("btnfechar").vw.getTop())-(2d * scale))-(0)*1));
// Sets the banner to 90 scaled units, converted to a string and back before the int cast; the same
// figure is reused to centre the button row.
views.get("pbanner").vw.setHeight((int)Double.parseDouble(BA.NumberToString((90d * scale))));
views.get("pbanner").vw.setTop((int)((((views.get("pdialogo").vw.getHeight())*1)-(2d * scale))-(views.get("pbanner").vw.getHeight())*1));
views.get("pbanner").vw.setLeft((int)((1d *scale)-(0)*1));
views.get("pbanner").vw.setWidth((int)((((views.get("pdialogo").vw.getWidth())*1)-(1d *scale))-(1d *scale)));
views.get("pimage").vw.setTop((int)((((views.get("lbtipo").vw.getTop())+(views.get("lbtipo").vw.getHeight())*1)-(0)*1)+(2d * scale)));
views.get("pimage").vw.setLeft((int)((width*0.060)-(0)*1));
views.get("pimage").vw.setWidth((int)((width*0.940)-(width*0.060)));
views.get("pimage").vw.setHeight(views.get("pimage").vw.getWidth());
// Replaces the 6% left set above with one centred on the dialog panel's width and keeps the square
// size.
views.get("pimage").vw.setLeft((int)((((views.get("pdialogo").vw.getWidth())*1)/(double)2)-((views.get("pimage").vw.getWidth())/2)*1));
// Centres the button row between the image bottom and the dialog bottom, then raises it by half
// the banner height: dialog 1000, image bottom 700, row 100 and a 90 px banner give
// (1000-700-100)/2 + 700 - 45 = 755.
views.get("pnlbotoes").vw.setTop((int)((((double)(views.get("pdialogo").vw.getHeight()-(views.get("pimage").vw.getTop()+views.get("pimage").vw.getHeight())-views.get("pnlbotoes").vw.getHeight()))/(double)2)+((double)(views.get("pimage").vw.getTop()+views.get("pimage").vw.getHeight()))-(Double.parseDouble(BA.NumberToString((90d * scale)))/(double)2)));
views.get("pnlbotoes").vw.setLeft((int)((((views.get("pdialogo").vw.getWidth())*1)/(double)2)-((views.get("pnlbotoes").vw.getWidth())/2)*1));
views.get("imgvmain").vw.setTop(0);
views.get("imgvmain").vw.setLeft(0);
views.get("imgvmain").vw.setWidth(views.get("pimage").vw.getWidth());
views.get("imgvmain").vw.setHeight(views.get("pimage").vw.getHeight());
views.get("lbtxtmensagem").vw.setLeft((int)(views.get("imgvmain").vw.getLeft()+width*0.020));
views.get("lbtxtmensagem").vw.setWidth((int)(views.get("imgvmain").vw.getWidth()-width*0.040));
views.get("lbtxtmensagem").vw.setTop((int)(views.get("imgvmain").vw.getTop()+height*0.020));
// Insets the message by 2% of width on each side, starts it 2% of height down and makes it 12% of
// height shorter than the image, leaving room for the author label placed directly beneath.
views.get("lbtxtmensagem").vw.setHeight((int)(views.get("imgvmain").vw.getHeight()-height*0.120));
views.get("lbsite").vw.setLeft((int)((views.get("imgvmain").vw.getLeft()+views.get("imgvmain").vw.getWidth())-width*0.010-views.get("lbsite").vw.getWidth()));
views.get("lbsite").vw.setTop((int)((views.get("imgvmain").vw.getTop()+views.get("imgvmain").vw.getHeight())-(views.get("lbsite").vw.getHeight())));
views.get("lbautor").vw.setLeft((int)((views.get("lbtxtmensagem").vw.getLeft()+views.get("lbtxtmensagem").vw.getWidth())-(views.get("lbautor").vw.getWidth())));
views.get("lbautor").vw.setTop((int)(views.get("lbtxtmensagem").vw.getTop()+views.get("lbtxtmensagem").vw.getHeight()));
views.get("img1").vw.setLeft(views.get("pimage").vw.getLeft());
views.get("img1").vw.setTop(views.get("pimage").vw.getTop());
views.get("img1").vw.setWidth(views.get("pimage").vw.getWidth());
views.get("img1").vw.setHeight(views.get("pimage").vw.getHeight());
// Centres the buttons at 10%, 30%, 50%, 70% and 90% of the row width: with a 500 px row and 40 px
// buttons the lefts are 30, 130, 230, 330 and 430.
views.get("btnwhats").vw.setLeft((int)((((views.get("pnlbotoes").vw.getWidth())*0.100)-(0)*1)-((views.get("btnwhats").vw.getWidth())/2)*1));
views.get("btninsta").vw.setLeft((int)((((views.get("pnlbotoes").vw.getWidth())*1)/(double)2)-(((views.get("pnlbotoes").vw.getWidth())*1)/(double)5)-((views.get("btninsta").vw.getWidth())/2)*1));
views.get("btnface").vw.setLeft((int)(((((views.get("pnlbotoes").vw.getWidth())*1)-(0)*1)/(double)2)-((views.get("btnface").vw.getWidth())/2)*1));
views.get("btntwitter").vw.setLeft((int)((((views.get("pnlbotoes").vw.getWidth())*1)/(double)2)+(((views.get("pnlbotoes").vw.getWidth())*1)/(double)5)-((views.get("btntwitter").vw.getWidth())/2)*1));
views.get("btnshare").vw.setLeft((int)((((views.get("pnlbotoes").vw.getWidth())*1)/(double)2)+(((views.get("pnlbotoes").vw.getWidth())*1)/2.5)-((views.get("btnshare").vw.getWidth())/2)*1));
views.get("pseparatopo").vw.setLeft((int)(1d *scale));
// Matches the banner's own inset of 1 scaled unit on each side.
views.get("pseparatopo").vw.setWidth((int)((((views.get("pbanner").vw.getWidth())*1)-(1d *scale))-(1d *scale)));

}
}
