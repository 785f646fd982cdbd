package anywheresoftware.b4j.object;

public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public Object CreateEventFromUI(anywheresoftware.b4a.BA ba, String Interface, String EventName, Object ReturnValue) throws Exception { return null; }
    public Object GetField(String Field) throws Exception { return null; }
    public anywheresoftware.b4j.object.JavaObject InitializeContext(anywheresoftware.b4a.BA ba) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException { return null; }
    public anywheresoftware.b4j.object.JavaObject InitializeNewInstance(String ClassName, Object[] Params) throws Exception { return null; }
    public anywheresoftware.b4j.object.JavaObject InitializeStatic(String ClassName) throws ClassNotFoundException { return null; }
    public Object RunMethod(String MethodName, Object[] Params) throws Exception { return null; }
    public anywheresoftware.b4j.object.JavaObject RunMethodJO(String MethodName, Object[] Params) throws Exception { return null; }
}
