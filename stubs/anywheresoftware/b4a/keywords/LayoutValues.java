package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Height;
    public double getApproximateScreenSize() { return 0; }
}
