// Stand-in for the AnimationPlus library's AnimationSet (android.view.animation.AnimationSet) that plays its
// animations together on one view.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

public class AnimationSet {
    private android.view.animation.AnimationSet set;
    private final ArrayList<AnimationPlusWrapper> parts = new ArrayList<AnimationPlusWrapper>();

    public void Initialize(boolean p0) {
        set = new android.view.animation.AnimationSet(p0);
        parts.clear();
    }

    public void AddAnimation(AnimationPlusWrapper p0) {
        set.addAnimation(p0.animation);
        parts.add(p0);
    }

    public void setDuration(long p0) { set.setDuration(p0); }

    /** Keeps the view at the end position when the animation is over. */
    public void setPersistAfter(boolean p0) { set.setFillAfter(p0); }

    public void Start(View p0) {
        set.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) { }
            public void onAnimationRepeat(Animation a) { }
            public void onAnimationEnd(Animation a) {
                for (AnimationPlusWrapper w : parts)
                    w.ended();
            }
        });
        p0.startAnimation(set);
    }
}
