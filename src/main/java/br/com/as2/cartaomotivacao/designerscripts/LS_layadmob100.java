package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Lays out a strip 100*_scale high. Every view named here must be in _vw, or get returns null and
 * the call throws NullPointerException.
 */
public class LS_layadmob100 {
    /**
     * Order matters: btnaction is placed from pnladmob's new width and its own current width, and
     * lbhead is sized from btnaction's new left. With _width 1000, _scale 2, btnaction 200 wide
     * and pnllogo 100 wide: pnladmob is 200 high at left 5 with width 990, btnaction left is 745,
     * lbhead has left 135 and width 600, and lbbody has left 140 and width 830.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.setHeight((int) ((100d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.setLeft((int) ((_width*0.005)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.setWidth((int) ((_width*0.995-_width*0.005)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbad").vw.setLeft((int) ((_width*0.015)));
// -2: size to fit the content
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbad").vw.setWidth(-2);
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.setLeft((int) ((_width*0.02)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.setLeft((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.getWidth()-_width*0.045-((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.getWidth())));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbhead").vw.setLeft((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbhead").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.getLeft()-_width*0.01-(((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015))));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbbody").vw.setLeft((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.02)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbbody").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.getWidth()-_width*0.02-(((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.02))));
}
}
