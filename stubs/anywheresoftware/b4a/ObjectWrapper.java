// Stand-in for the B4A runtime's ObjectWrapper: the type of every wrapper.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
}
