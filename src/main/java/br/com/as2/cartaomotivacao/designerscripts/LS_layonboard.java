/*
 * Stretches the only positioned view, asslidingonboarding1, over the whole layout after every view
 * has been scaled at the fixed rate.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layonboard {

	public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
{
// Each percentage term multiplies by 0, so left and top are 0 and the size is the full dimension;
// at width 720 the view spans 0 to 720.
int left = (int) (0 * 1.0d/100 * width);
views.get("asslidingonboarding1").vw.setLeft(left);
views.get("asslidingonboarding1").vw.setWidth((int) (width - (0 * 1.0d/100 * width) - (0 * 1.0d/100 * width)) - left);
}
{
int top = (int) (0 * 1.0d/100 * height);
views.get("asslidingonboarding1").vw.setTop(top);
views.get("asslidingonboarding1").vw.setHeight((int) (height - (0 * 1.0d/100 * height) - (0 * 1.0d/100 * height)) - top);
}
;		
}
}
