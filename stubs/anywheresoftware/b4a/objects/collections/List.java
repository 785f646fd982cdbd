// Stand-in for the B4A runtime's List: a wrapper over a java.util.List (ArrayList), written from the app's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/**
 * Lacks InsertAt, RemoveAt, IndexOf and the sorting methods of the B4A List; only the calls shown
 * here exist.
 */
public class List extends anywheresoftware.b4a.AbsObjectWrapper<java.util.List<Object>> implements anywheresoftware.b4a.BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List List) {
        getObject().addAll(List.getObject());
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Get(int Index) {
        return getObject().get(Index);
    }

    public void Set(int Index, Object Item) {
        getObject().set(Index, Item);
    }

    public int getSize() {
        return getObject().size();
    }
}
