package anywheresoftware.b4a.objects;

public class IntentWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.content.Intent> {
    public void Initialize(String Action, String Uri) { }
    public void PutExtra(String Name, Object Value) { }
    public void SetComponent(String Component) { }
    public void SetPackage(String PackageName) { }
    public void SetType(String Type) { }
    public void WrapAsIntentChooser(String Title) { }
}
