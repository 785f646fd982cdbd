package anywheresoftware.b4a.objects;

public class FirebaseNotificationsService {
    public static class FirebaseMessageWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
        public boolean HandleIntent(android.content.Intent Intent) { return false; }
        public void Initialize(anywheresoftware.b4a.BA ba, String EventName) { }
        public void SubscribeToTopic(String Topic) { }
    }
    public static class RemoteMessageWrapper {
        public anywheresoftware.b4a.objects.collections.Map GetData() { return null; }
    }
}
