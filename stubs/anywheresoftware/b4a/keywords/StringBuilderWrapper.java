package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
    public anywheresoftware.b4a.keywords.StringBuilderWrapper Append(String Text) { return null; }
    public int getLength() { return 0; }
    public void Initialize() { }
    public anywheresoftware.b4a.keywords.StringBuilderWrapper Remove(int StartOffset, int EndOffset) { return null; }
}
