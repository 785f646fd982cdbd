// Stand-in for the B4A runtime's JavaObject: calls constructors, methods and fields of any Java object by reflection,
// and makes interface proxies whose calls arrive as events. Written from the app's calls.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * Has no SetField, InitializeArray or CreateEvent as the B4A JavaObject does; an interface proxy
 * can be made only with CreateEventFromUI.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** The current Activity of ba (its own, or its process's), else ba's context (Application or Service). */
    public JavaObject InitializeContext(BA ba) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        setObject(ba.findActivity() != null ? ba.findActivity() : ba.context);
        return this;
    }

    /** Wraps the class itself: RunMethod and GetField then reach its static members. */
    public JavaObject InitializeStatic(String ClassName) throws ClassNotFoundException {
        setObject(findClass(ClassName));
        return this;
    }

    public JavaObject InitializeNewInstance(String ClassName, Object[] Params) throws Exception {
        Object[] args = Params == null ? new Object[0] : Params;
        Class<?> c = findClass(ClassName);
        for (int loose = 0; loose < 2; loose++)
            for (Constructor<?> k : c.getDeclaredConstructors())
                if (fits(k.getParameterTypes(), args, loose == 1)) {
                    k.setAccessible(true);
                    setObject(k.newInstance(convert(k.getParameterTypes(), args)));
                    return this;
                }
        throw new NoSuchMethodException(ClassName + ": no constructor for these arguments");
    }

    public Object RunMethod(String MethodName, Object[] Params) throws Exception {
        Object o = getObject();
        Object[] args = Params == null ? new Object[0] : Params;
        Method m = findMethod(o instanceof Class ? (Class<?>) o : o.getClass(), MethodName, args);
        if (m == null && o instanceof Class)
            m = findMethod(Class.class, MethodName, args);
        if (m == null)
            throw new NoSuchMethodException(o.getClass().getName() + "." + MethodName);
        return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o, convert(m.getParameterTypes(), args));
    }

    public JavaObject RunMethodJO(String MethodName, Object[] Params) throws Exception {
        return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(MethodName, Params));
    }

    public Object GetField(String Field) throws Exception {
        Object o = getObject();
        for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(Field)) {
                    f.setAccessible(true);
                    return f.get(Modifier.isStatic(f.getModifiers()) ? null : o);
                }
        throw new NoSuchFieldException(Field);
    }

    /**
     * An instance of the interface named Interface whose every call raises <EventName>_event (method name, arguments)
     * on ba, posted to the main thread, with this JavaObject's object as the sender; the call returns ReturnValue.
     */
    public Object CreateEventFromUI(final BA ba, String Interface, String EventName, final Object ReturnValue) throws Exception {
        final Object sender = getObject();
        final String event = EventName.toLowerCase(BA.cul) + "_event";
        Class<?> itf = findClass(Interface);
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                if (m.getName().equals("equals"))
                    return proxy == args[0];
                return m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : Interface + " proxy";
            }
            ba.raiseEventFromUI(sender, event, m.getName(), args);
            return ReturnValue;
        });
    }

    /** Loads a class by name; nested classes may be written with '.' ("a.b.Outer.Inner"). */
    private static Class<?> findClass(String name) throws ClassNotFoundException {
        for (String n = name; ; ) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int i = n.lastIndexOf('.');
                if (i < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, i) + "$" + n.substring(i + 1);
            }
        }
    }

    /** A method named name that takes args: exact (boxing) matches first, then numbers converted; public ones first. */
    private static Method findMethod(Class<?> cls, String name, Object[] args) {
        ArrayList<Method> all = new ArrayList<Method>();
        for (Method m : cls.getMethods())
            all.add(m);
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                all.add(m);
        for (int loose = 0; loose < 2; loose++)
            for (Method m : all)
                if (m.getName().equals(name) && fits(m.getParameterTypes(), args, loose == 1))
                    return accessible(m);
        return null;
    }

    /** m itself when it can be called from here, else the same method of a public supertype. */
    private static Method accessible(Method m) {
        try {
            m.setAccessible(true);
            return m;
        } catch (RuntimeException e) {
            ArrayList<Class<?>> types = new ArrayList<Class<?>>();
            for (Class<?> c = m.getDeclaringClass(); c != null; c = c.getSuperclass()) {
                types.add(c);
                for (Class<?> i : c.getInterfaces())
                    types.add(i);
            }
            for (Class<?> c : types)
                try {
                    if (Modifier.isPublic(c.getModifiers()))
                        return c.getMethod(m.getName(), m.getParameterTypes());
                } catch (NoSuchMethodException ignored) {
                }
            throw e;
        }
    }

    private static Class<?> box(Class<?> c) {
        return MethodType.methodType(c).wrap().returnType();
    }

    private static boolean fits(Class<?>[] types, Object[] args, boolean loose) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Object a = args[i];
            Class<?> t = box(types[i]);
            if (a == null ? types[i].isPrimitive() : !t.isInstance(a) && !(loose && a instanceof Number && number(t)))
                return false;
        }
        return true;
    }

    private static boolean number(Class<?> t) {
        return t == Integer.class || t == Long.class || t == Float.class || t == Double.class || t == Short.class || t == Byte.class;
    }

    /** args with numbers converted to the parameter types (int to long, double to float, ...). */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] r = args.clone();
        for (int i = 0; i < r.length; i++) {
            Class<?> t = box(types[i]);
            if (r[i] instanceof Number && !t.isInstance(r[i]) && number(t)) {
                Number n = (Number) r[i];
                r[i] = t == Integer.class ? (Object) n.intValue() : t == Long.class ? (Object) n.longValue()
                        : t == Float.class ? (Object) n.floatValue() : t == Double.class ? (Object) n.doubleValue()
                        : t == Short.class ? (Object) n.shortValue() : (Object) n.byteValue();
            }
        }
        return r;
    }
}
