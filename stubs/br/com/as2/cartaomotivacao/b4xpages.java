package br.com.as2.cartaomotivacao;

public class b4xpages {
    public static br.com.as2.cartaomotivacao.b4xpagesmanager _getpagesmanager(anywheresoftware.b4a.BA p0) { return null; }
    public static br.com.as2.cartaomotivacao.b4xpages.TextMeasurer _gettextmeasurer(anywheresoftware.b4a.BA p0) { return null; }
    public static String _showpage(anywheresoftware.b4a.BA p0, String p1) { return null; }
    public static String _addpage(anywheresoftware.b4a.BA p0, String p1, Object p2) { return null; }
    public static String _showmainpage(anywheresoftware.b4a.BA p0, Object p1) { return null; }
    public static class TextMeasurer {
        public anywheresoftware.b4a.objects.StringUtils _stringutils;
    }
}
