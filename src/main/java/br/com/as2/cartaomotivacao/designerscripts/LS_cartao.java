/*
 * Sizes and places the views of a card screen through two static layout methods, each working on
 * the shared views map in statement order. LS_480x320_1 skips scaling every view and only sets an
 * image panel to 80% of the width with a 0.53 aspect, then makes the image fill it. LS_general
 * scales all views first, then stacks a header bar, a content area and a square image panel. It
 * lays message, author and site labels over the image and centres a button row in the space left
 * below. The edit and gallery controls are placed from the row's right end and the share controls
 * from the left.
 */
package br.com.as2.cartaomotivacao.designerscripts;

public class LS_cartao { 
	public static void LS_480x320_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// At width 480 the panel is 384 wide and 384*0.53 = 203 tall after truncation.
views.get("pnlimage").vw.setWidth((int)((0d + width * 0.8d - 0d)));
views.get("pnlimage").vw.setHeight((int)((0d + views.get("pnlimage").vw.getWidth() * 0.53d - 0d)));
views.get("pnlimage").vw.setLeft((int)((0d + width * 0.05d - 0d)));
// Depends on the panel size set just above, so these lines must follow it.
views.get("imgvmain").vw.setWidth((int)((0d + views.get("pnlimage").vw.getWidth() * 1 - 0d)));
views.get("imgvmain").vw.setHeight((int)((0d + views.get("pnlimage").vw.getHeight() * 1 - 0d)));
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlab").vw.setWidth((int)((0d + width * 1 - 0d)));
// pcontent starts under the header and takes the rest, for example height 800 with a 60 header
// gives top 60 and height 740.
views.get("pcontent").vw.setTop((int)((0d + views.get("pnlab").vw.getHeight() * 1 - 0d)));
views.get("pcontent").vw.setHeight((int)((0d + height * 1 - views.get("pnlab").vw.getHeight() * 1)));
views.get("pcontent").vw.setLeft((int)((0d + width * 0 - 0d)));
views.get("pcontent").vw.setWidth((int)((0d + width * 1 - 0d) * 1 + 0d));
views.get("pnlimage").vw.setWidth((int)((0d + width * 0.94d - 0d)));
// The height copies the width, so the panel is square, for example 376 by 376 at width 400,
// centred with left 12.
views.get("pnlimage").vw.setHeight((int)((0d + views.get("pnlimage").vw.getWidth() * 1d - 0d)));
views.get("pnlimage").vw.setLeft((int)(((0d + width * 0.5d - views.get("pnlimage").vw.getWidth() / 2 - 0d) + 0d)));
views.get("pnlimage").vw.setTop((int)((0d + scale * 8d - 0d)));
views.get("imgvmain").vw.setWidth((int)((0d + views.get("pnlimage").vw.getWidth() * 1 - 0d)));
views.get("imgvmain").vw.setHeight((int)((0d + views.get("pnlimage").vw.getHeight() * 1 - 0d)));
views.get("img1").vw.setWidth((int)((0d + views.get("pnlimage").vw.getWidth() * 1 - 0d)));
views.get("img1").vw.setHeight((int)((0d + views.get("pnlimage").vw.getHeight() * 1 - 0d)));
// The message label is inset 2% of the width on the left and made 4% narrower. Its height is cut
// by 12% of the screen height, leaving room below for the author label, whose top is this label's
// bottom.
views.get("lbtxtmensagem").vw.setLeft((int)((0d + views.get("imgvmain").vw.getLeft() * 1 + width * 0.02d - 0d)));
views.get("lbtxtmensagem").vw.setWidth((int)((0d + views.get("imgvmain").vw.getWidth() * 1d - width * 0.04d - 0d)));
views.get("lbtxtmensagem").vw.setTop((int)((0d + views.get("imgvmain").vw.getTop() * 1 + height * 0.02d - 0d)));
views.get("lbtxtmensagem").vw.setHeight((int)((0d + views.get("imgvmain").vw.getHeight() * 1d - height * 0.12d - 0d)));
// Right edge of lbsite sits 1% of the width inside the image's right edge, and the next line puts
// its bottom on the image's bottom.
views.get("lbsite").vw.setLeft((int)(((0d + views.get("imgvmain").vw.getLeft() * 1d + views.get("imgvmain").vw.getWidth() * 1d - width * 0.01d - views.get("lbsite").vw.getWidth() * 1d) + views.get("lbsite").vw.getWidth() * 0d)));
views.get("lbsite").vw.setTop((int)((0d + views.get("imgvmain").vw.getTop() * 1d + views.get("imgvmain").vw.getHeight() * 1d - views.get("lbsite").vw.getHeight() * 1d)));
views.get("lbautor").vw.setLeft((int)((0d + views.get("lbtxtmensagem").vw.getLeft() * 1d + views.get("lbtxtmensagem").vw.getWidth() * 1d - views.get("lbautor").vw.getWidth() * 1d)));
views.get("lbautor").vw.setTop((int)((0d + views.get("lbtxtmensagem").vw.getTop() * 1 + views.get("lbtxtmensagem").vw.getHeight() * 1 - 0d)));
// Copies pnlbtncomp's horizontal span before pnlbtncomp is moved. Both views end up at 1% of the
// width in the last two lines.
views.get("lbcompartilha").vw.setLeft((int)((0d + views.get("pnlbtncomp").vw.getLeft() * 1 - 0d)));
views.get("lbcompartilha").vw.setWidth((int)((0d + (views.get("pnlbtncomp").vw.getLeft() * 1d + views.get("pnlbtncomp").vw.getWidth() * 1d)- views.get("pnlbtncomp").vw.getLeft() * 1d)));
// Centres the button row between the image panel's bottom and pcontent's height, for example 392 +
// (740 - 392 - 100)/2 = 516.
views.get("pnlbotoes").vw.setTop((int)((0d + (views.get("pnlimage").vw.getHeight() * 1d + views.get("pnlimage").vw.getTop() * 1d) + (views.get("pcontent").vw.getHeight() - (views.get("pnlimage").vw.getHeight() * 1d + views.get("pnlimage").vw.getTop() * 1d) - views.get("pnlbotoes").vw.getHeight()) / 2d - height * 0 - views.get("pnlbotoes").vw.getHeight() * 0d)));
views.get("pnlbotoes").vw.setWidth((int)((0d + width * 0.94d - 0d)));
views.get("pnlbotoes").vw.setLeft((int)(((0d + width * 0.5d - views.get("pnlbotoes").vw.getWidth() / 2 - 0d) + 0d)));
views.get("lbedita").vw.setWidth((int)((0d + width * 0.14d - 0d)));
// Centres lbedita at 8% of the width in from the row width, for example 376 - 32 - 28 = 316 for a
// 56-wide label at width 400.
views.get("lbedita").vw.setLeft((int)((0d + views.get("pnlbotoes").vw.getWidth() * 1d - width * 0.08d - views.get("lbedita").vw.getWidth() / 2 - views.get("lbedita").vw.getWidth() * 0d)));
// Centres each button on its label's midpoint, and the gallery label ends 1% of the width left of
// the edit label.
views.get("btnedit").vw.setLeft((int)((0d + views.get("lbedita").vw.getLeft() * 1d + views.get("lbedita").vw.getWidth() * 0.5d - views.get("btnedit").vw.getWidth() / 2 - views.get("btnedit").vw.getWidth() * 0d)));
views.get("lbgaleria").vw.setWidth((int)((0d + width * 0.17d - 0d)));
views.get("lbgaleria").vw.setLeft((int)((0d + views.get("lbedita").vw.getLeft() * 1 - width * 0.01d - views.get("lbgaleria").vw.getWidth() * 1d)));
views.get("btngaleria").vw.setLeft((int)((0d + views.get("lbgaleria").vw.getLeft() * 1d + views.get("lbgaleria").vw.getWidth() * 0.5d - views.get("btngaleria").vw.getWidth() / 2 - views.get("btngaleria").vw.getWidth() * 0d)));
views.get("pnlbtncomp").vw.setLeft((int)((0d + width * 0.01d - 0d)));
views.get("lbcompartilha").vw.setLeft((int)((0d + width * 0.01d - 0d)));
}
}
