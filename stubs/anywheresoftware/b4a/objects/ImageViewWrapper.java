// Stand-in for the B4A runtime's ImageViewWrapper: an ImageView whose bitmap fills it (Gravity FILL) by default.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    View newView(Context c) {
        ImageView iv = new ImageView(c);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    public void setBitmap(android.graphics.Bitmap value) { getObject().setImageBitmap(value); }

    /** FILL stretches the bitmap, CENTER shows it unscaled, other values fit it keeping its shape. */
    public void setGravity(int value) {
        getObject().setScaleType(value == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY
                : value == android.view.Gravity.CENTER ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
    }
}
