// Stand-in for the B4A ExoPlayer library's SimpleExoPlayerViewWrapper: a plain black FrameLayout (the stand-in
// player renders no picture, so there is nothing to attach and no controller to show).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<View> {
    @Override
    View newView(Context c) {
        FrameLayout f = new FrameLayout(c);
        f.setBackgroundColor(Color.BLACK);
        return f;
    }

    /**
     * Ignored here; the library's view shows this player's video.
     */
    public void setPlayer(SimpleExoPlayerWrapper Player) { }

    public void setUseController(boolean b) { }
}
