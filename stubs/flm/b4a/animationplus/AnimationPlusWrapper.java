// Stand-in for the AnimationPlus library's animation: a translate animation (android.view.animation) that raises
// `<event>_AnimationEnd` when the module has that sub.
package flm.b4a.animationplus;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
    Animation animation;
    private BA ba;
    private String event;

    /** Moves the view from (FromDX, FromDY) to (ToDX, ToDY) pixels off its place. */
    public void InitializeTranslate(BA ba, String EventName, float FromDX, float FromDY, float ToDX, float ToDY) {
        this.ba = ba;
        event = EventName.toLowerCase(BA.cul) + "_animationend";
        animation = new TranslateAnimation(FromDX, ToDX, FromDY, ToDY);
    }

    /** Interpolator by number; the order is this stand-in's own. */
    public void SetInterpolator(int Index) {
        Interpolator[] all = {new LinearInterpolator(), new AccelerateInterpolator(), new DecelerateInterpolator(),
                new AccelerateDecelerateInterpolator(), new AnticipateInterpolator(), new AnticipateOvershootInterpolator(),
                new BounceInterpolator(), new OvershootInterpolator()};
        animation.setInterpolator(all[Math.max(0, Math.min(Index, all.length - 1))]);
    }

    public void setStartOffset(long Offset) { animation.setStartOffset(Offset); }

    void ended() {
        if (ba.subExists(event))
            ba.raiseEvent(this, event);
    }
}
