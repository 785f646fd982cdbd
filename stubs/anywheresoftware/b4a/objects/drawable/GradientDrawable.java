// Stand-in for the B4A runtime's GradientDrawable wrapper (android.graphics.drawable.GradientDrawable).
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    /**
     * Takes the Android Orientation enum, where the B4A GradientDrawable takes the orientation's
     * name as a string such as "TOP_BOTTOM".
     */
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation Orientation, int[] Colors) {
        setObject(new android.graphics.drawable.GradientDrawable(Orientation, Colors));
    }

    public void setCornerRadius(float Radius) { getObject().setCornerRadius(Radius); }
}
