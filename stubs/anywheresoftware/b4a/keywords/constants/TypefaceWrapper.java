package anywheresoftware.b4a.keywords.constants;

public class TypefaceWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Typeface> {
    public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
    public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
    public static android.graphics.Typeface CreateNew(android.graphics.Typeface Typeface1, int Style) { return null; }
    public static android.graphics.Typeface getFONTAWESOME() { return null; }
    public static android.graphics.Typeface getMATERIALICONS() { return null; }
}
