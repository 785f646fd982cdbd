// Stand-in for the B4A runtime's AbsObjectWrapper: the base of every wrapper, holding one Android or Java object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    @SuppressWarnings("unchecked")
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper ow, Object o) {
        ((AbsObjectWrapper<Object>) ow).setObject(o);
        return ow;
    }

    /**
     * Returns null when nothing is set, unlike B4A, whose getObject throws for an uninitialized
     * object.
     */
    public T getObject() {
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    public void setObject(T object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString();
    }
}
