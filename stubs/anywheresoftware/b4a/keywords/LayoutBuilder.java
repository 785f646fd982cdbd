package anywheresoftware.b4a.keywords;

public class LayoutBuilder {
    public static double getScreenSize() { return 0; }
    public static void scaleAll(java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views) { }
    public static void setScaleRate(double rate) { }
    public static class ViewWrapperAndAnchor {
        public anywheresoftware.b4a.objects.ViewWrapper<?> vw;
    }
}
