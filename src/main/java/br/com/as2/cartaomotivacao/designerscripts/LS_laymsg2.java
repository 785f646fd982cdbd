package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Same layout as laymsg1, applied to pnlmsg2, pnltxt2, lbmsg2, lbautor2 and ivlogo2, with a bottom
 * strip of 142*_scale for the logo.
 */
public class LS_laymsg2 {
    /**
     * lbmsg2 is placed twice. The later pair, based on pnltxt2's width, is what holds, and it
     * gives the same left and width because pnltxt2 is as wide as pnlmsg2. With _width 720,
     * _height 1280, _scale 1.5 and a logo 90 wide: pnlmsg2 is 1067 high and pnltxt2 is 990, lbmsg2
     * has left 21, width 676, top 25 and height 964, lbautor2 has left 28, width 669 and top 990,
     * and ivlogo2 left is 315.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
// Scaling happens before the explicit placements so they are not overwritten, and so ivlogo2 is
// centred using its scaled size.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlmsg2").vw.setLeft((int) ((0d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlmsg2").vw.setWidth((int) ((_width*1-0d*_scale-0d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlmsg2").vw.setTop((int) ((0d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlmsg2").vw.setHeight((int) ((_height*1-142d*_scale-0d*_scale)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbmsg2").vw.setLeft((int) ((_width*0.03)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbmsg2").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlmsg2").vw.getWidth()-_width*0.03-_width*0.03)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnltxt2").vw.setLeft((int) ((0)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnltxt2").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlmsg2").vw.getWidth()-0)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnltxt2").vw.setTop((int) ((0)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnltxt2").vw.setHeight((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlmsg2").vw.getHeight()-_height*0.06-0)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbmsg2").vw.setLeft((int) ((_width*0.03)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbmsg2").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnltxt2").vw.getWidth()-_width*0.03-_width*0.03)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbmsg2").vw.setTop((int) ((_height*0.02)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbmsg2").vw.setHeight((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnltxt2").vw.getHeight()-_height*0.02)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbautor2").vw.setLeft((int) ((_width*0.04)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbautor2").vw.setWidth((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnlmsg2").vw.getWidth()-_width*0.03-_width*0.04)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbautor2").vw.setTop((int) ((((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnltxt2").vw.getTop()+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("pnltxt2").vw.getHeight())));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("lbautor2").vw.setHeight((int) ((_height*0.06)));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("ivlogo2").vw.setTop((int) ((_height*1-71d*_scale+((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("ivlogo2").vw.getHeight()/(double)2-((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("ivlogo2").vw.getHeight())));
((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("ivlogo2").vw.setLeft((int) ((_width*0.5-((Map<String, LayoutBuilder.ViewWrapperAndAnchor>)_vw).get("ivlogo2").vw.getWidth()/2)));
}
}
