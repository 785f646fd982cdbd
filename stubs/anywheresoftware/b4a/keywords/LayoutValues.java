// Stand-in for the B4A runtime's LayoutValues: a layout or device size (Height in pixels) and the screen's
// approximate diagonal.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Height;

    /** The device screen's diagonal in inches. */
    public double getApproximateScreenSize() {
        return LayoutBuilder.getScreenSize();
    }
}
