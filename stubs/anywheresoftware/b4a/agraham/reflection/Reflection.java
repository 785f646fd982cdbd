package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;
    public Object GetContext(anywheresoftware.b4a.BA p0) { return null; }
    public Object GetStaticField(String p0, String p1) { return null; }
    public Object RunMethod(String p0) { return null; }
    public Object RunMethod2(String p0, String p1, String p2) { return null; }
    public Object RunMethod4(String p0, Object[] p1, String[] p2) { return null; }
}
