/*
 * Lays out an audio-player screen by scaling every view with a rate of 0.3 and then setting each
 * view's position and size from the parent's width and height or from views already placed. The
 * single static method reads and writes geometry through the shared views map, so statement order
 * matters because later lines read widths and positions written earlier. The container fills the
 * parent, and the header label, close button and separator are placed from it. The image sits at
 * 31% of the height, with the button row, play, pause and stop buttons, time label and seek bar
 * arranged around it.
 */
package br.com.as2.cartaomotivacao.designerscripts;

public class LS_audio2 { 
	public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pcustom").vw.setLeft((int)((0d + width * 1 - views.get("pcustom").vw.getWidth()) * 0d));
views.get("pcustom").vw.setWidth((int)((0d + width * 1 - 0d) * 1 + 0d));
views.get("pcustom").vw.setTop((int)((0d + height * 1 - views.get("pcustom").vw.getHeight()) * 0d));
views.get("pcustom").vw.setHeight((int)((0d + height * 1 - 0d) * 1 + 0d));
// Centres lbdata inside pcustom's width; the btnfechar terms are multiplied by zero and cancel
// out.
views.get("lbdata").vw.setLeft((int)(((0d + views.get("pcustom").vw.getWidth() * 0.5d - views.get("lbdata").vw.getWidth() / 2 - views.get("btnfechar").vw.getWidth() * 0d) + views.get("btnfechar").vw.getWidth() * 0d)));
// Shrinks lbdata by the close button's width to leave room beside it, for example 300 minus 40
// gives 260.
views.get("lbdata").vw.setWidth((int)((0d + views.get("lbdata").vw.getWidth() * 1d - views.get("btnfechar").vw.getWidth() * 1d)));
views.get("lbdata").vw.setTop((int)((0d + scale * 8d - views.get("lbdata").vw.getHeight() * 0d)));
views.get("pnlsepara").vw.setTop((int)((0d + views.get("lbdata").vw.getTop() * 1d + views.get("lbdata").vw.getHeight() * 1d + scale * 8d - views.get("pnlsepara").vw.getHeight() * 0d)));
views.get("pnlsepara").vw.setLeft((int)(((0d + views.get("pcustom").vw.getLeft() * 1d + scale * 15d - views.get("pnlsepara").vw.getWidth() * 0d) + views.get("pnlsepara").vw.getWidth() * 0d)));
// The width is pcustom's width less 15*scale on each side, for example 400 - 2*30 = 340 at scale
// 2.
views.get("pnlsepara").vw.setWidth((int)((0d + (views.get("pcustom").vw.getLeft() * 1d + views.get("pcustom").vw.getWidth() * 1d - scale * 15d) - (views.get("pcustom").vw.getLeft() * 1d + scale * 15d))));
// Re-centres the separator in pcustom, replacing the left edge set two lines above.
views.get("pnlsepara").vw.setLeft((int)(((0d + views.get("pcustom").vw.getWidth() * 0.5d - views.get("pnlsepara").vw.getWidth() / 2 - views.get("pcustom").vw.getWidth() * 0d) + views.get("pcustom").vw.getWidth() * 0d)));
// Aligns lbdata's left edge with the separator, replacing the centred value from earlier.
views.get("lbdata").vw.setLeft((int)((0d + views.get("pnlsepara").vw.getLeft() * 1 - views.get("lbdata").vw.getWidth() * 0d)));
views.get("btnfechar").vw.setTop((int)((0d + views.get("lbdata").vw.getTop() * 1 - views.get("btnfechar").vw.getHeight() * 0d)));
// Puts the close button's right edge on the separator's right edge.
views.get("btnfechar").vw.setLeft((int)((0d + (views.get("pnlsepara").vw.getLeft() * 1d + views.get("pnlsepara").vw.getWidth() * 1d)- views.get("btnfechar").vw.getWidth() * 1d)));
views.get("img1").vw.setLeft((int)(((0d + width * 0.5d - views.get("img1").vw.getWidth() / 2 - views.get("img1").vw.getWidth() * 0d) + views.get("img1").vw.getWidth() * 0d)));
// Centres img1 on 31% of the height, for example height 1000 and image 200 give top 310 - 100 =
// 210.
views.get("img1").vw.setTop((int)(((0d + height * 0.31d - views.get("img1").vw.getHeight() / 2 - views.get("img1").vw.getHeight() * 0d) + views.get("img1").vw.getHeight() * 0d)));
// Centres the button row in the space between img1's bottom and the parent's bottom, then raises
// it 55*scale. For example, an image bottom of 410, height 1000 and row 100 give 410 + 245 = 655,
// less 110 at scale 2, which is 545.
views.get("pnlbotoes").vw.setTop((int)(((0d + (views.get("img1").vw.getHeight() * 1d + views.get("img1").vw.getTop() * 1d) + (height - (views.get("img1").vw.getHeight() * 1d + views.get("img1").vw.getTop() * 1d) - views.get("pnlbotoes").vw.getHeight()) / 2d - scale * 55d - views.get("pnlbotoes").vw.getHeight() * 0d) + views.get("pnlbotoes").vw.getHeight() * 0d)));
views.get("pnlbotoes").vw.setLeft(0);
views.get("pnlbotoes").vw.setWidth((int)((0d + width * 1 - 0d) * 1 + 0d));
views.get("pnlsepara2").vw.setLeft((int)((0d + views.get("pnlsepara").vw.getLeft() * 1 - views.get("pnlsepara2").vw.getWidth() * 0d)));
// The expression reduces to pnlsepara's width, so pnlsepara2 matches the first separator exactly.
views.get("pnlsepara2").vw.setWidth((int)((0d + (views.get("pnlsepara").vw.getLeft() * 1d + views.get("pnlsepara").vw.getWidth() * 1d)- views.get("pnlsepara").vw.getLeft() * 1d)));
views.get("btnpause").vw.setLeft((int)(((0d + width * 0.5d - views.get("btnpause").vw.getWidth() / 2 - views.get("btnpause").vw.getWidth() * 0d) + views.get("btnpause").vw.getWidth() * 0d)));
// Stop sits 10% of the width to the right of pause, and play ends 10% to its left.
views.get("btnstop").vw.setLeft((int)(((0d + views.get("btnpause").vw.getLeft() * 1d + views.get("btnpause").vw.getWidth() * 1d + width * 0.1d - views.get("btnstop").vw.getWidth() * 0d) + views.get("btnstop").vw.getWidth() * 0d)));
views.get("btnplay").vw.setLeft((int)(((0d + views.get("btnpause").vw.getLeft() * 1d - width * 0.1d - views.get("btnplay").vw.getWidth() * 1d) + views.get("btnplay").vw.getWidth() * 0d)));
views.get("lbtempo").vw.setLeft((int)(((0d + width * 0.95d - views.get("lbtempo").vw.getWidth() * 1d) + views.get("lbtempo").vw.getWidth() * 0d)));
// The seek bar and the time label both end exactly at the top of the button row.
views.get("seekbar1").vw.setTop((int)((0d + views.get("pnlbotoes").vw.getTop() * 1d - views.get("seekbar1").vw.getHeight() * 1d)));
views.get("lbtempo").vw.setTop((int)((0d + views.get("pnlbotoes").vw.getTop() * 1d - views.get("lbtempo").vw.getHeight() * 1d)));
views.get("seekbar1").vw.setWidth((int)((0d + width * 0.6d - 0d)));
// Reads the width set on the previous line, so that line must run first for centring to work.
views.get("seekbar1").vw.setLeft((int)(((0d + width * 0.5d - views.get("seekbar1").vw.getWidth() / 2 - 0d) + 0d)));
}
}
