package anywheresoftware.b4a.objects;

public class StringUtils {
    public static anywheresoftware.b4a.objects.collections.List LoadCSV(String Dir, String FileName, char SeparatorChar) throws java.io.IOException { return null; }
    public int MeasureMultilineTextHeight(android.widget.TextView TextView, CharSequence Text) { return 0; }
}
