/*
 * Applies the library's scaling at rate 0.3 to this layout's views and places none of them
 * individually.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layad250 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, 
        anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map<String, Object> props,
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale
        )  throws Exception{
LayoutBuilder.setScaleRate(0.300);

   LayoutBuilder.scaleAll(views);
}
}
