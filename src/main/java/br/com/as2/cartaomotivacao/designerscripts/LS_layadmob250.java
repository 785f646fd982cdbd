package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Variant 250*_scale high on padmob, adding the image, price and stars. lbprice and lbstars share
 * pnllogo's left of 0.013*_width.
 */
public class LS_layadmob250 {
    /**
     * padmob leaves 1*_scale on the left and 2*_scale on the right. btnaction starts at 52% of
     * _width and ends 0.014*_width short of padmob's right edge, and pnlimage keeps 0.14*_width on
     * each side. With _width 1000 and _scale 2: padmob is 500 high with left 2 and width 994,
     * btnaction has left 520 and width 460, and pnlimage has left 140 and width 714. lbhead ends
     * 30 short of padmob's width and lbbody ends 12 short.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("padmob").vw.setHeight((int) ((250d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("padmob").vw.setLeft((int) ((1d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("padmob").vw.setWidth((int) ((_width*1-2d*_scale-1d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbad").vw.setTop((int) ((3d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbad").vw.setLeft((int) ((3d*_scale)));
// -2: size to fit the content
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbad").vw.setWidth(-2);
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.setLeft((int) ((_width*0.013000000000000001)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.setLeft((int) ((_width*0.52)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("padmob").vw.getWidth()-_width*0.013999999999999999-_width*0.52)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.setTop((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("padmob").vw.getHeight()-6d*_scale-((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.getHeight())));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbhead").vw.setLeft((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbhead").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("padmob").vw.getWidth()-15d*_scale-(((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015))));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbbody").vw.setLeft((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbbody").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("padmob").vw.getWidth()-6d*_scale-(((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015))));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlimage").vw.setLeft((int) ((_width*0.14)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlimage").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("padmob").vw.getWidth()-_width*0.14-_width*0.14)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbprice").vw.setLeft((int) ((_width*0.013000000000000001)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbstars").vw.setLeft((int) ((_width*0.013000000000000001)));
}
}
