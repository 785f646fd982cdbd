/*
 * Lays out a 140*_scale high panel with a wide action button along its bottom and two labels to
 * the right of the logo. The panel's width is not set in this method, so every width that reads it
 * uses the value the panel already holds.
 */
package br.com.as2.cartaomotivacao.designerscripts;

public class LS_layadmob140 {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
_views.get("pnladmob").vw.setHeight((int) ((140d*_scale)));
_views.get("lbad").vw.setLeft((int) ((_width*0.02)));
// Size to fit the content
_views.get("lbad").vw.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_views.get("pnllogo").vw.setLeft((int) ((_width*0.02)));
_views.get("btnaction").vw.setLeft((int) ((_width*0.02)));
_views.get("btnaction").vw.setWidth((int) ((_views.get("pnladmob").vw.getWidth()-_width*0.02-_width*0.02)));
// The button's bottom edge sits 6*_scale above the panel's bottom: with panel height 280 and
// _scale 2, a 60-high button gets top 280-12-60 = 208.
_views.get("btnaction").vw.setTop((int) ((_views.get("pnladmob").vw.getHeight()-6d*_scale-_views.get("btnaction").vw.getHeight())));
_views.get("lbhead").vw.setLeft((int) ((_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015)));
_views.get("lbhead").vw.setWidth((int) ((_views.get("pnladmob").vw.getWidth()-5d*_scale-(_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015))));
_views.get("lbbody").vw.setLeft((int) ((_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015)));
// The width is the button's right edge minus this label's left, so the label and the button end at
// the same x.
_views.get("lbbody").vw.setWidth((int) ((_views.get("btnaction").vw.getLeft()+_views.get("btnaction").vw.getWidth()-(_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015))));
}
}
