package br.com.as2.cartaomotivacao;

public class httpjob {
    public boolean _success;
    public String _download(String p0) { return null; }
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _getbitmap() { return null; }
    public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _getinputstream() { return null; }
    public String _getstring() { return null; }
    public String _initialize(anywheresoftware.b4a.BA p0, String p1, Object p2) { return null; }
    public String _putstring(String p0, String[] p1) { return null; }
    public String _release() { return null; }
}
