package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Variant 140*_scale high in which the button spans the width under the text. pnladmob's width is
 * read but not set here, so it keeps its prior value.
 */
public class LS_layadmob140 {
    /**
     * The button's bottom sits 6*_scale above the panel's bottom, and lbbody ends at the button's
     * right edge. With _width 1000, _scale 2, pnladmob 960 wide, btnaction 60 high and pnllogo 100
     * wide: btnaction has left 20, width 920 and top 208, lbhead has left 135 and width 815, and
     * lbbody is 805 wide.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.setHeight((int) ((140d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbad").vw.setLeft((int) ((_width*0.02)));
// -2: size to fit the content
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbad").vw.setWidth(-2);
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.setLeft((int) ((_width*0.02)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.setLeft((int) ((_width*0.02)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.getWidth()-_width*0.02-_width*0.02)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.setTop((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.getHeight()-6d*_scale-((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.getHeight())));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbhead").vw.setLeft((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbhead").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnladmob").vw.getWidth()-5d*_scale-(((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015))));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbbody").vw.setLeft((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbbody").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("btnaction").vw.getWidth()-(((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getLeft()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnllogo").vw.getWidth()+_width*0.015))));
}
}
