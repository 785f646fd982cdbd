/*
 * Scales every view, then centers a logo, sets two label tops and lays out five social icons in
 * one row. The icons share a vertical center, and their left positions are chained outward from a
 * middle icon.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_page1 {


    public static void LS_general(BA ba, View rootView, LayoutValues layoutValues, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Scaling runs before the manual placement, so every getWidth and getHeight below reads the scaled
// size.
LayoutBuilder.scaleAll(views);
views.get("ivlogo1").vw.setTop((int) (height * 0.22 - views.get("ivlogo1").vw.getHeight() / 2));
views.get("ivlogo1").vw.setLeft((int) (width * 0.5 - views.get("ivlogo1").vw.getWidth() / 2));
views.get("lbinfo13").vw.setTop((int) (height * 0.36));
views.get("lbinfo14").vw.setTop((int) (height * 0.9 - views.get("lbinfo14").vw.getHeight() / 2));
views.get("imgface").vw.setTop((int) (height * 0.73 - views.get("imgface").vw.getHeight() / 2));
views.get("imgwhats").vw.setTop((int) (height * 0.73 - views.get("imgwhats").vw.getHeight() / 2));
views.get("imgshare").vw.setTop((int) (height * 0.73 - views.get("imgshare").vw.getHeight() / 2));
views.get("imginsta").vw.setTop((int) (height * 0.73 - views.get("imginsta").vw.getHeight() / 2));
views.get("imgtwitter").vw.setTop((int) (height * 0.73 - views.get("imgtwitter").vw.getHeight() / 2));
// Social icons are laid out in a row around the centered imgface, spaced 5% of the width apart
views.get("imgface").vw.setLeft((int) (width * 0.5 - views.get("imgface").vw.getWidth() / 2));
// Each icon is placed from its neighbour's already-set left, so this order must hold. For example,
// with width 1000 and icons 100 wide, the lefts come out as whats 150, insta 300, face 450,
// twitter 600 and share 750.
views.get("imginsta").vw.setLeft((int) (views.get("imgface").vw.getLeft() - (width * 0.05) - views.get("imginsta").vw.getWidth()));
views.get("imgwhats").vw.setLeft((int) (views.get("imginsta").vw.getLeft() - (width * 0.05) - views.get("imgwhats").vw.getWidth()));
views.get("imgtwitter").vw.setLeft((int) (views.get("imgface").vw.getLeft() + views.get("imgface").vw.getWidth() + (width * 0.05)));
views.get("imgshare").vw.setLeft((int) (views.get("imgtwitter").vw.getLeft() + views.get("imgtwitter").vw.getWidth() + (width * 0.05)));
}
}
