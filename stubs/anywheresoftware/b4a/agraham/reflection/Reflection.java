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

    public Object GetContext(BA p0) {
        return p0.context;
    }

    public Object GetStaticField(String p0, String p1) throws Exception {
        return new JavaObject().InitializeStatic(p0).GetField(p1);
    }

    public Object RunMethod(String p0) throws Exception {
        return run(p0, new Object[0], new Class<?>[0]);
    }

    /** Calls the one-argument method p0 with p1, given as a string, of type p2. */
    public Object RunMethod2(String p0, String p1, String p2) throws Exception {
        Class<?> t = type(p2);
        Object arg = t.isPrimitive()
                ? MethodType.methodType(t).wrap().returnType().getMethod("valueOf", String.class).invoke(null, p1) : p1;
        return run(p0, new Object[]{arg}, new Class<?>[]{t});
    }

    public Object RunMethod4(String p0, Object[] p1, String[] p2) throws Exception {
        Class<?>[] types = new Class<?>[p2.length];
        for (int i = 0; i < p2.length; i++)
            types[i] = type(p2[i]);
        return run(p0, p1, types);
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
