// Stand-in for the B4A runtime's ReceiverHelper: the receiver module's handle (nothing more is called).
package anywheresoftware.b4a.objects;

public class ReceiverHelper {
    public ReceiverHelper(android.content.BroadcastReceiver receiver) {
    }
}
