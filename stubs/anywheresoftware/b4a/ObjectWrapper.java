package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
}
