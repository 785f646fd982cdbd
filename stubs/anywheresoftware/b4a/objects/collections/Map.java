// Stand-in for the B4A runtime's Map: a wrapper over a java.util.Map (LinkedHashMap), written from the app's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

/**
 * Offers no ContainsKey, Remove, Keys, Values or Size, all of which the B4A Map has.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Map extends anywheresoftware.b4a.AbsObjectWrapper<java.util.Map> {
    public void Initialize() {
        setObject(new LinkedHashMap());
    }

    public Object Get(Object Key) {
        return getObject().get(Key);
    }

    public Object GetDefault(Object Key, Object Default) {
        Object v = getObject().get(Key);
        return v == null ? Default : v;
    }

    public Object Put(Object Key, Object Value) {
        return getObject().put(Key, Value);
    }
}
