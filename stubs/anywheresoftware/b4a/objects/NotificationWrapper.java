package anywheresoftware.b4a.objects;

public class NotificationWrapper {
    public void Notify(int Id) { }
}
