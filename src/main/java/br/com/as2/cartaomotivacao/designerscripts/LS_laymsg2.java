/*
 * Scales all views, then gives the message panel the full screen width, ending 142*_scale above
 * the bottom, and centres the logo in the strip left below it. The panel holds a text area, a
 * message label inset 3% of the width from each side and 2% of the height from the top, and an
 * author label in the bottom 6% of the screen height.
 */
package br.com.as2.cartaomotivacao.designerscripts;

public class LS_laymsg2 {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("pnlmsg2").vw.setLeft((int) ((0d*_scale)));
_views.get("pnlmsg2").vw.setWidth((int) ((_width*1-0d*_scale-0d*_scale)));
_views.get("pnlmsg2").vw.setTop((int) ((0d*_scale)));
// With _height 1000 and _scale 1 the panel is 858 high, leaving 142 for the logo strip.
_views.get("pnlmsg2").vw.setHeight((int) ((_height*1-142d*_scale-0d*_scale)));
_views.get("lbmsg2").vw.setLeft((int) ((_width*0.03)));
_views.get("lbmsg2").vw.setWidth((int) ((_views.get("pnlmsg2").vw.getWidth()-_width*0.03-_width*0.03)));
_views.get("pnltxt2").vw.setLeft((int) ((0)));
_views.get("pnltxt2").vw.setWidth((int) ((_views.get("pnlmsg2").vw.getWidth()-0)));
_views.get("pnltxt2").vw.setTop((int) ((0)));
_views.get("pnltxt2").vw.setHeight((int) ((_views.get("pnlmsg2").vw.getHeight()-_height*0.06-0)));
_views.get("lbmsg2").vw.setLeft((int) ((_width*0.03)));
_views.get("lbmsg2").vw.setWidth((int) ((_views.get("pnltxt2").vw.getWidth()-_width*0.03-_width*0.03)));
_views.get("lbmsg2").vw.setTop((int) ((_height*0.02)));
_views.get("lbmsg2").vw.setHeight((int) ((_views.get("pnltxt2").vw.getHeight()-_height*0.02)));
_views.get("lbautor2").vw.setLeft((int) ((_width*0.04)));
_views.get("lbautor2").vw.setWidth((int) ((_views.get("pnlmsg2").vw.getWidth()-_width*0.03-_width*0.04)));
_views.get("lbautor2").vw.setTop((int) ((_views.get("pnltxt2").vw.getTop()+_views.get("pnltxt2").vw.getHeight())));
_views.get("lbautor2").vw.setHeight((int) ((_height*0.06)));
_views.get("ivlogo2").vw.setTop((int) ((_height*1-71d*_scale+_views.get("ivlogo2").vw.getHeight()/(double)2-_views.get("ivlogo2").vw.getHeight())));
// getWidth()/2 is integer division, so an odd width rounds the half down before it is subtracted.
_views.get("ivlogo2").vw.setLeft((int) ((_width*0.5-_views.get("ivlogo2").vw.getWidth()/2)));
}
}
