/*
 * Scales all views, then gives the message panel the full width, ending 142*_scale above the
 * bottom, and centres the logo in the strip below it. Inside the panel, the text area takes all
 * but the last 6% of the screen height, and the author label fills that 6% just below it.
 */
package br.com.as2.cartaomotivacao.designerscripts;

public class LS_laymsg1 {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("pnlmsg1").vw.setLeft((int) ((0d*_scale)));
_views.get("pnlmsg1").vw.setWidth((int) ((_width*1-0d*_scale-0d*_scale)));
_views.get("pnlmsg1").vw.setTop((int) ((0d*_scale)));
_views.get("pnlmsg1").vw.setHeight((int) ((_height*1-142d*_scale-0d*_scale)));
_views.get("pnltxt1").vw.setLeft((int) ((0)));
_views.get("pnltxt1").vw.setWidth((int) ((_views.get("pnlmsg1").vw.getWidth()-0)));
_views.get("pnltxt1").vw.setTop((int) ((0)));
_views.get("pnltxt1").vw.setHeight((int) ((_views.get("pnlmsg1").vw.getHeight()-_height*0.06-0)));
_views.get("lbmsg1").vw.setLeft((int) ((_width*0.03)));
_views.get("lbmsg1").vw.setWidth((int) ((_views.get("pnltxt1").vw.getWidth()-_width*0.03-_width*0.03)));
_views.get("lbmsg1").vw.setTop((int) ((_height*0.02)));
// The height is the text area's height minus the 2% top offset, so the label's bottom meets the
// text area's bottom.
_views.get("lbmsg1").vw.setHeight((int) ((_views.get("pnltxt1").vw.getHeight()-_height*0.02)));
_views.get("lbautor1").vw.setLeft((int) ((_width*0.04)));
_views.get("lbautor1").vw.setWidth((int) ((_views.get("pnlmsg1").vw.getWidth()-_width*0.03-_width*0.04)));
_views.get("lbautor1").vw.setTop((int) ((_views.get("pnltxt1").vw.getTop()+_views.get("pnltxt1").vw.getHeight())));
_views.get("lbautor1").vw.setHeight((int) ((_height*0.06)));
// Reduces to _height-71*_scale-h/2, which centres the logo vertically in the bottom strip: with
// _height 1000, _scale 1 and h 60 the top is 899.
_views.get("ivlogo1").vw.setTop((int) ((_height*1-71d*_scale+_views.get("ivlogo1").vw.getHeight()/(double)2-_views.get("ivlogo1").vw.getHeight())));
_views.get("ivlogo1").vw.setLeft((int) ((_width*0.5-_views.get("ivlogo1").vw.getWidth()/2)));
}
}
