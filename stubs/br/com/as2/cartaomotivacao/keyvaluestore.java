package br.com.as2.cartaomotivacao;

public class keyvaluestore {
    public Object _get(String p0) { return null; }
    public Object _getdefault(String p0, Object p1) { return null; }
    public String _initialize(anywheresoftware.b4a.BA p0, String p1, String p2) { return null; }
    public String _put(String p0, Object p1) { return null; }
}
