package br.com.as2.cartaomotivacao;

public class b4xdrawer {
    public anywheresoftware.b4a.objects.B4XViewWrapper _getleftpanel() { return null; }
    public boolean _getopen() { return false; }
    public String _initialize(anywheresoftware.b4a.BA p0, Object p1, String p2, anywheresoftware.b4a.objects.B4XViewWrapper p3, int p4, int p5) { return null; }
    public String _setopen(boolean p0) { return null; }
    public boolean IsInitialized() { return false; }
}
