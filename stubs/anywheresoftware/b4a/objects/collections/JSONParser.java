package anywheresoftware.b4a.objects.collections;

public class JSONParser {
    public void Initialize(String Text) { }
    public anywheresoftware.b4a.objects.collections.List NextArray() throws org.json.JSONException { return null; }
}
