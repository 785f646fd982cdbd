/*
 * Lays out a 250*_scale high card that fills the width, leaving a 1*_scale gap on the left and a
 * 2*_scale gap on the right. It then places the logo, labels, a centred image and a button at the
 * card's lower right. The card is sized first because every width below reads the card's width.
 */
package br.com.as2.cartaomotivacao.designerscripts;

public class LS_layadmob250 {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
_views.get("padmob").vw.setHeight((int) ((250d*_scale)));
_views.get("padmob").vw.setLeft((int) ((1d*_scale)));
_views.get("padmob").vw.setWidth((int) ((_width*1-2d*_scale-1d*_scale)));
_views.get("lbad").vw.setTop((int) ((3d*_scale)));
_views.get("lbad").vw.setLeft((int) ((3d*_scale)));
// Size to fit the content
_views.get("lbad").vw.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_views.get("pnllogo").vw.setLeft((int) ((_width*0.013000000000000001)));
_views.get("btnaction").vw.setLeft((int) ((_width*0.52)));
// The button's right edge lands 1.4% of the width short of the card's right: with _width 1000 and
// _scale 2 the card is 994 wide, so the button gets width 994-14-520 = 460 and ends at 980.
_views.get("btnaction").vw.setWidth((int) ((_views.get("padmob").vw.getWidth()-_width*0.013999999999999999-_width*0.52)));
_views.get("btnaction").vw.setTop((int) ((_views.get("padmob").vw.getHeight()-6d*_scale-_views.get("btnaction").vw.getHeight())));
_views.get("lbhead").vw.setLeft((int) ((_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015)));
_views.get("lbhead").vw.setWidth((int) ((_views.get("padmob").vw.getWidth()-15d*_scale-(_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015))));
_views.get("lbbody").vw.setLeft((int) ((_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015)));
_views.get("lbbody").vw.setWidth((int) ((_views.get("padmob").vw.getWidth()-6d*_scale-(_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.015))));
_views.get("pnlimage").vw.setLeft((int) ((_width*0.14)));
// Equal 14% margins on both sides centre the image in the card.
_views.get("pnlimage").vw.setWidth((int) ((_views.get("padmob").vw.getWidth()-_width*0.14-_width*0.14)));
_views.get("lbprice").vw.setLeft((int) ((_width*0.013000000000000001)));
_views.get("lbstars").vw.setLeft((int) ((_width*0.013000000000000001)));
}
}
