/*
 * Sizes an 82*_scale high panel across 99% of the width and pins the button 4% of the width from
 * the panel's right end. The heading fits between the logo and the button, and the body runs from
 * the logo to near the panel's right edge. Later lines read values set earlier, so the order
 * matters.
 */
package br.com.as2.cartaomotivacao.designerscripts;

public class LS_layadmob80 {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
_views.get("pnladmob").vw.setHeight((int) ((82d*_scale)));
_views.get("pnladmob").vw.setLeft((int) ((_width*0.005)));
_views.get("pnladmob").vw.setWidth((int) ((_width*0.995-_width*0.005)));
_views.get("lbad").vw.setLeft((int) ((_width*0.005)));
// Size to fit the content
_views.get("lbad").vw.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_views.get("pnllogo").vw.setLeft((int) ((_width*0.005)));
// With _width 1000 the panel is 990 wide, so a 150-wide button gets left 990-40-150 = 800.
_views.get("btnaction").vw.setLeft((int) ((_views.get("pnladmob").vw.getWidth()-_width*0.04-_views.get("btnaction").vw.getWidth())));
_views.get("lbhead").vw.setLeft((int) ((_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.009000000000000001)));
// Ends 1% of the width before the button; the subtracted sum repeats this label's own left.
_views.get("lbhead").vw.setWidth((int) ((_views.get("btnaction").vw.getLeft()-_width*0.01-(_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.009000000000000001))));
_views.get("lbbody").vw.setLeft((int) ((_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.013000000000000001)));
_views.get("lbbody").vw.setWidth((int) ((_views.get("pnladmob").vw.getWidth()-_width*0.01-(_views.get("pnllogo").vw.getLeft()+_views.get("pnllogo").vw.getWidth()+_width*0.013000000000000001))));
}
}
