package anywheresoftware.b4a.objects;

public class Accessibility {
    public static float GetUserFontScale() { return 0; }
    public static class Accessibility2 extends anywheresoftware.b4a.objects.Accessibility {
    }
}
