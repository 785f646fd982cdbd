// Stand-in for the B4A runtime's BitmapDrawable wrapper (android.graphics.drawable.BitmapDrawable).
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public void Initialize(android.graphics.Bitmap Bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), Bitmap));
    }

    public void setGravity(int value) { getObject().setGravity(value); }
}
