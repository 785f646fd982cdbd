package anywheresoftware.b4a.phone;

public class Phone {
    public static String getManufacturer() { return null; }
    public static String getModel() { return null; }
    public static String getProduct() { return null; }
    public static int getSdkVersion() { return 0; }
    public static String GetSettings(String Settings) { return null; }
    public static class LogCat {
        public static void LogCatStart(anywheresoftware.b4a.BA ba, String[] Args, String EventName) throws InterruptedException, java.io.IOException { }
        public static void LogCatStop() throws java.io.IOException { }
    }
}
