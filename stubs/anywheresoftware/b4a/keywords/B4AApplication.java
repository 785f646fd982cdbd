package anywheresoftware.b4a.keywords;

public class B4AApplication {
    public static String getLabelName() throws android.content.pm.PackageManager.NameNotFoundException { return null; }
    public static String getPackageName() { return null; }
    public static int getVersionCode() throws android.content.pm.PackageManager.NameNotFoundException { return 0; }
    public static String getVersionName() throws android.content.pm.PackageManager.NameNotFoundException { return null; }
}
