// Stand-in for the AnimationPlus library's AnimationSet (android.view.animation.AnimationSet) that plays its
// animations together on one view.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

public class AnimationSet {
    private android.view.animation.AnimationSet set;
    private final ArrayList<AnimationPlusWrapper> parts = new ArrayList<AnimationPlusWrapper>();

    public void Initialize(boolean ShareInterpolator) {
        set = new android.view.animation.AnimationSet(ShareInterpolator);
        parts.clear();
    }

    public void AddAnimation(AnimationPlusWrapper Anim) {
        set.addAnimation(Anim.animation);
        parts.add(Anim);
    }

    public void setDuration(long Duration) { set.setDuration(Duration); }

    /** Keeps the view at the end position when the animation is over. */
    public void setPersistAfter(boolean PersistAfter) { set.setFillAfter(PersistAfter); }

    public void Start(View Target) {
        set.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) { }
            public void onAnimationRepeat(Animation a) { }
            public void onAnimationEnd(Animation a) {
                for (AnimationPlusWrapper w : parts)
                    w.ended();
            }
        });
        Target.startAnimation(set);
    }
}
