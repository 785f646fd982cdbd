package anywheresoftware.b4a.objects.streams;

public class File {
    public static void Copy2(java.io.InputStream In, java.io.OutputStream Out) throws java.io.IOException { }
    public static boolean Delete(String Dir, String FileName) { return false; }
    public static boolean Exists(String Dir, String FileName) throws java.io.IOException { return false; }
    public static String getDirAssets() { return null; }
    public static String getDirInternal() { return null; }
    public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper OpenOutput(String Dir, String FileName, boolean Append) throws java.io.FileNotFoundException { return null; }
    public static class InputStreamWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.io.InputStream> {
    }
    public static class OutputStreamWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.io.OutputStream> {
        public void Close() throws java.io.IOException { }
    }
    public static class TextWriterWrapper {
        public void Close() throws java.io.IOException { }
        public void Initialize(java.io.OutputStream OutputStream) { }
        public void WriteLine(String Text) throws java.io.IOException { }
    }
}
