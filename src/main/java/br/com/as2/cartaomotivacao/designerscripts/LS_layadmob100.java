/*
 * Sizes and places the views of a horizontal strip from the screen width _width and the density
 * factor _scale. The panel is sized first, then the button is pinned to its right end, and the two
 * labels fill the space to the right of the logo. Later lines read sizes set by earlier ones, so
 * the steps must stay in this order.
 */
package br.com.as2.cartaomotivacao.designerscripts;

/**
 * Lays out a strip 100*_scale high. Every view named here must be in _views, or get returns null and
 * the call throws NullPointerException.
 */
public class LS_layadmob100 {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
_views.get("pnladmob").vw.setHeight((int) ((100d*_scale)));
_views.get("pnladmob").vw.setLeft((int) ((_width*0.005)));
// Spans 0.5% to 99.5% of the width. With _width 1000 this gives left 5 and width 990, which the
// button and body label read below.
_views.get("pnladmob").vw.setWidth((int) ((_width*0.995-_width*0.005)));
_views.get("lbad").vw.setLeft((int) ((_width*0.015)));
// Size to fit the content
_views.get("lbad").vw.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_views.get("pnllogo").vw.setLeft((int) ((_width*0.02)));
_views.get("btnaction").vw.setLeft((int) ((_views.get("pnladmob").vw.getWidth()-_width*0.045-_views.get("btnaction").vw.getWidth())));
_views.get("lbhead").vw.setLeft((int) ((_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015)));
_views.get("lbhead").vw.setWidth((int) ((_views.get("btnaction").vw.getLeft()-_width*0.01-(_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015))));
_views.get("lbbody").vw.setLeft((int) ((_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.02)));
_views.get("lbbody").vw.setWidth((int) ((_views.get("pnladmob").vw.getWidth()-_width*0.02-(_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.02))));
}
}
