// Stand-in for the B4A runtime's B4AMenuItem: one options-menu item of an activity module (the app adds none).
package anywheresoftware.b4a;

public class B4AMenuItem {
    public boolean addToBar;
    public android.graphics.drawable.Drawable drawable;
    public String eventName;
    public CharSequence title;
}
