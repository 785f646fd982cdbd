/*
 * Positions and sizes the views of one screen at runtime, in pixels derived from the passed width,
 * height and scale. A root panel fills the screen, and a banner is pinned to its bottom edge. A
 * title row with a close button sits at the top, and a video player is centred. Two button panels
 * are placed relative to the player. Most steps read a position or size set by an earlier step, so
 * the order of the statements matters.
 */
package br.com.as2.cartaomotivacao.designerscripts;

import java.util.Map;

public class LS_video1 {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Runs before any explicit setter, so every position assigned below overrides whatever this call
// changes on the same views.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//$COMMON_END$
    views.get("pcustom").vw.setLeft((int)(0d));
    views.get("pcustom").vw.setWidth((int)((width * 1.0) - 0));
    views.get("pcustom").vw.setTop((int)(0d));
    views.get("pcustom").vw.setHeight((int)((height * 1.0) - 0));
    views.get("pbanner").vw.setHeight((int)(82d * scale));
    // The banner's bottom edge sits 2*scale above the root panel's bottom; with height 800 and
    // scale 2 the top is 800 - 4 - 164 = 632.
    views.get("pbanner").vw.setTop((int)(views.get("pcustom").vw.getHeight() - (2d * scale) - views.get("pbanner").vw.getHeight()));
    views.get("pbanner").vw.setLeft((int)((2d * scale)));
    views.get("pbanner").vw.setWidth((int)(views.get("pcustom").vw.getWidth() - (2d * scale) - (2d * scale)));
    views.get("pnlseparabanner").vw.setTop((int)(0d));
    views.get("pnlseparabanner").vw.setLeft((int)(0d));
    views.get("pnlseparabanner").vw.setWidth((int)(views.get("pbanner").vw.getWidth() - 0));
    views.get("lbtitulo").vw.setTop((int)(4d * scale));
    // Depends on lbtitulo's top having been set just before; the separator starts 2*scale below
    // the title's bottom edge.
    views.get("pnlsepara").vw.setTop((int)(views.get("lbtitulo").vw.getTop() + views.get("lbtitulo").vw.getHeight() + (2d * scale)));
    views.get("pnlsepara").vw.setLeft((int)((width * 0.02)));
    views.get("pnlsepara").vw.setWidth((int)(views.get("pcustom").vw.getWidth() - (width * 0.02) - (width * 0.02)));
    views.get("lbtitulo").vw.setLeft((int)((views.get("pnlsepara").vw.getLeft())));
    views.get("btnfechar").vw.setTop((int)((views.get("lbtitulo").vw.getTop())));
    // Right-aligns the close button with the separator's right edge, so the separator must already
    // have its left and width.
    views.get("btnfechar").vw.setLeft((int)((views.get("pnlsepara").vw.getLeft() + views.get("pnlsepara").vw.getWidth() - views.get("btnfechar").vw.getWidth())));
    views.get("lbtitulo").vw.setLeft((int)((width * 0.02)));
    // The title stops 2% of screen width short of the close button; with width 1000, a separator
    // from 20 to 980 and an 80-pixel button at 900, the width is 900 - 20 - 20 = 860.
    views.get("lbtitulo").vw.setWidth((int)(views.get("btnfechar").vw.getLeft() - (width * 0.02) - (width * 0.02)));
    // Centres the player horizontally using its current width.
    views.get("simpleexoplayerview1").vw.setLeft((int)((width * 0.5) - (views.get("simpleexoplayerview1").vw.getWidth() / 2)));
    // Larger screens put the player's vertical centre at 36% of height instead of 35%.
    if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 4) {
        views.get("simpleexoplayerview1").vw.setTop((int)((height * 0.36) - (views.get("simpleexoplayerview1").vw.getHeight() / 2)));
    } 
    else {
        views.get("simpleexoplayerview1").vw.setTop((int)((height * 0.35) - (views.get("simpleexoplayerview1").vw.getHeight() / 2)));
    }
    // Centres the button panel in the space below the player, then lifts it by 3.5% of height;
    // height 1000, player top 200 and height 300, panel height 100 give 500 + 400/2 - 35 = 665.
    views.get("pnlbotoes").vw.setTop((int)(views.get("simpleexoplayerview1").vw.getTop() + views.get("simpleexoplayerview1").vw.getHeight() + ((height - views.get("simpleexoplayerview1").vw.getTop() - views.get("simpleexoplayerview1").vw.getHeight() - views.get("pnlbotoes").vw.getHeight()) / (double)2) - (height * 0.035)));
    views.get("pnlbotoes").vw.setLeft((int)(0d));
    views.get("pnlbotoes").vw.setWidth((int)((width * 1.0) - 0));
    views.get("pnlsepara2").vw.setLeft((int)((width * 0.02)));
    views.get("pnlsepara2").vw.setWidth((int)(views.get("pnlbotoes").vw.getWidth() - (width * 0.02) - (width * 0.02)));
    // Control buttons are centred at 15%, 30% and 45% of screen width, and the share button at
    // 85%.
    views.get("btnstop").vw.setLeft((int)((width * 0.45) - (views.get("btnstop").vw.getWidth() / 2)));
    views.get("btnpause").vw.setLeft((int)((width * 0.3) - (views.get("btnpause").vw.getWidth() / 2)));
    views.get("btnplay").vw.setLeft((int)((width * 0.15) - (views.get("btnplay").vw.getWidth() / 2)));
    views.get("btnshare").vw.setLeft((int)((width * 0.85) - (views.get("btnshare").vw.getWidth() / 2)));
    views.get("lbcompartilhavideo").vw.setLeft((int)(views.get("btnshare").vw.getLeft() - (width * 0.08)));
    // Reduces to the share button's width plus 16% of screen width, so the label extends 8% of
    // width beyond the button on each side.
    views.get("lbcompartilhavideo").vw.setWidth((int)(views.get("btnshare").vw.getLeft() + views.get("btnshare").vw.getWidth() + (width * 0.08) - (views.get("btnshare").vw.getLeft() - (width * 0.08))));
    views.get("lbcompartilhavideo").vw.setTop((int)(views.get("btnshare").vw.getTop() + views.get("btnshare").vw.getHeight()));
    views.get("pnlbotoes2").vw.setLeft((int)((width * 0.01)));
    views.get("pnlbotoes2").vw.setWidth((int)(views.get("pcustom").vw.getWidth() - (width * 0.01) - (width * 0.01)));
    // Stacks this panel 2*scale above the control panel, so pnlbotoes must already have its final
    // top.
    views.get("pnlbotoes2").vw.setTop((int)(views.get("pnlbotoes").vw.getTop() - (2d * scale) - views.get("pnlbotoes2").vw.getHeight()));
    views.get("pnlbtncomp").vw.setLeft((int)(0d));
    views.get("pnlbtncomp").vw.setWidth((int)(views.get("pnlbotoes2").vw.getWidth() - 0));
    views.get("lbcompartilha2").vw.setLeft((int)((width * 0.01)));
    views.get("lbcompartilha2").vw.setWidth((int)(views.get("pnlbotoes2").vw.getWidth() - (width * 0.01) - (width * 0.01)));
    views.get("btnwhats").vw.setLeft((int)(((width * 0.1) * 0.8) - (views.get("btnwhats").vw.getWidth() / 2)));
    views.get("btninsta").vw.setLeft((int)(((width * 0.3) * 0.8) - (views.get("btninsta").vw.getWidth() / 2)));
    views.get("btnface").vw.setLeft((int)(((width * 0.5) * 0.8) - (views.get("btnface").vw.getWidth() / 2)));
    views.get("btntwitter").vw.setLeft((int)(((width * 0.7) * 0.8) - (views.get("btntwitter").vw.getWidth() / 2)));
    views.get("btnshare2").vw.setLeft((int)(((width * 0.9) * 0.8) - (views.get("btnshare2").vw.getWidth() / 2)));
    // These centres are at 12%, 31%, 50%, 69% and 88% of pnlbtncomp's width, 19% apart and
    // symmetric about the middle, and they replace the screen-width positions assigned just above.
    views.get("btnwhats").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth() * 0.12) - (views.get("btnwhats").vw.getWidth() / 2)));
    views.get("btninsta").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth() * 0.31) - (views.get("btninsta").vw.getWidth() / 2)));
    views.get("btnface").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth() * 0.5) - (views.get("btnface").vw.getWidth() / 2)));
    views.get("btntwitter").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth() * 0.69) - (views.get("btntwitter").vw.getWidth() / 2)));
    views.get("btnshare2").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth() * 0.88) - (views.get("btnshare2").vw.getWidth() / 2)));
//$COMMON_START$
}
}
