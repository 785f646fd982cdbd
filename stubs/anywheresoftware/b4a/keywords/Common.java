package anywheresoftware.b4a.keywords;

public class Common {
    public static final anywheresoftware.b4a.keywords.B4AApplication Application = null;
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
    public static float Density;
    public static final boolean False = false;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static final Object Null = null;
    public static final boolean True = true;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] Array) { return null; }
    public static String BytesToString(byte[] Data, int StartOffset, int Length, String CharSet) throws java.io.UnsupportedEncodingException { return null; }
    public static void CallSubDelayed(anywheresoftware.b4a.BA mine, Object Component, String Sub) { }
    public static void CallSubDelayed3(anywheresoftware.b4a.BA mine, Object Component, String Sub, Object Argument1, Object Argument2) { }
    public static Object CallSubNew(anywheresoftware.b4a.BA mine, Object Component, String Sub) throws Exception { return null; }
    public static char Chr(int UnicodeValue) { return 0; }
    public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] data) { return null; }
    public static int DipToCurrent(int Length) { return 0; }
    public static double Floor(double Number) { return 0; }
    public static anywheresoftware.b4a.keywords.LayoutValues GetDeviceLayoutValues(anywheresoftware.b4a.BA ba) { return null; }
    public static anywheresoftware.b4a.objects.B4AException LastException(anywheresoftware.b4a.BA ba) { return null; }
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmap(String Dir, String FileName) throws java.io.IOException { return null; }
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmapResize(String Dir, String FileName, int Width, int Height, boolean KeepAspectRatio) throws java.io.IOException { return null; }
    public static void LogImpl(String line, String Message, int Color) { }
    public static Object Msgbox2Async(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Icon, anywheresoftware.b4a.BA mine, boolean Cancelable) { return null; }
    public static void MsgboxAsync(CharSequence Message, CharSequence Title, anywheresoftware.b4a.BA mine) { }
    public static boolean Not(boolean Value) { return false; }
    public static int PerXToCurrent(float Percentage, anywheresoftware.b4a.BA ba) { return 0; }
    public static int PerYToCurrent(float Percentage, anywheresoftware.b4a.BA ba) { return 0; }
    public static void ProgressDialogHide() { }
    public static void ProgressDialogShow(anywheresoftware.b4a.BA ba, CharSequence Text) { }
    public static void ReturnFromResumableSub(anywheresoftware.b4a.BA.ResumableSub rs, Object returnValue) { }
    public static int Rnd(int Min, int Max) { return 0; }
    public static void Sleep(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.BA.ResumableSub rs, int Milliseconds) { }
    public static String SmartStringFormatter(String Format, Object Value) { return null; }
    public static void StartActivity(anywheresoftware.b4a.BA mine, Object Activity) throws ClassNotFoundException { }
    public static void ToastMessageShow(CharSequence Message, boolean LongDuration) { }
    public static void WaitFor(String SubName, anywheresoftware.b4a.BA ba, anywheresoftware.b4a.BA.ResumableSub rs, Object SenderFilter) { }
    public static class ResumableSubWrapper extends anywheresoftware.b4a.AbsObjectWrapper<anywheresoftware.b4a.BA.ResumableSub> {
    }
}
