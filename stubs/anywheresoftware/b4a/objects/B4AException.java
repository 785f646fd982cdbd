// Stand-in for the B4A runtime's B4AException: wraps the error that a sub did not catch.
package anywheresoftware.b4a.objects;

public class B4AException extends anywheresoftware.b4a.AbsObjectWrapper<Throwable> {
    public String getMessage() {
        Throwable t = getObject();
        return t.getClass().getName() + ": " + t.getMessage();
    }
}
