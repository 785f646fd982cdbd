// Stand-in for the Reflection library: calls methods and reads static fields by name on Target, written from the
// app's calls. Type names are class names, with "java.lang.int", "java.lang.float", ... for the primitive types.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class Reflection {
    private static final Class<?>[] PRIMITIVES = {int.class, long.class, float.class, double.class, boolean.class,
            short.class, byte.class, char.class};
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object GetStaticField(String ClassName, String FieldName) throws Exception {
        return new JavaObject().InitializeStatic(ClassName).GetField(FieldName);
    }

    public Object RunMethod(String MethodName) throws Exception {
        return run(MethodName, new Object[0], new Class<?>[0]);
    }

    /** Calls the one-argument method MethodName with Arg1, given as a string, of type Type1. */
    public Object RunMethod2(String MethodName, String Arg1, String Type1) throws Exception {
        Class<?> t = type(Type1);
        Object arg = t.isPrimitive()
                ? MethodType.methodType(t).wrap().returnType().getMethod("valueOf", String.class).invoke(null, Arg1) : Arg1;
        return run(MethodName, new Object[]{arg}, new Class<?>[]{t});
    }

    public Object RunMethod4(String MethodName, Object[] Args, String[] Types) throws Exception {
        Class<?>[] types = new Class<?>[Types.length];
        for (int i = 0; i < Types.length; i++)
            types[i] = type(Types[i]);
        return run(MethodName, Args, types);
    }

    private Object run(String name, Object[] args, Class<?>[] types) throws Exception {
        Method m = Target.getClass().getMethod(name, types);
        try {
            m.setAccessible(true);
        } catch (RuntimeException ignored) {
        }
        return m.invoke(Target, args);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        for (Class<?> p : PRIMITIVES)
            if (name.equals("java.lang." + p.getName()))
                return p;
        return Class.forName(name);
    }
}
