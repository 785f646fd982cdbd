// Stand-in for the B4A runtime's LayoutValues: a layout or device size (Width and Height in pixels, Scale as the
// display density) and the screen's approximate diagonal.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    /** The device screen's diagonal in inches. */
    public double getApproximateScreenSize() {
        return LayoutBuilder.getScreenSize();
    }

    /** The size, the scale and the dots per inch (160 at scale 1). */
    @Override
    public String toString() {
        return Width + " x " + Height + ", scale = " + Scale + " (" + Math.round(Scale * android.util.DisplayMetrics.DENSITY_DEFAULT) + " dpi)";
    }
}
