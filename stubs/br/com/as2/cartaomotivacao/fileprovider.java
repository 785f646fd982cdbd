package br.com.as2.cartaomotivacao;

public class fileprovider {
    public String _sharedfolder;
    public Object _getfileuri(String p0) { return null; }
    public String _initialize(anywheresoftware.b4a.BA p0) { return null; }
}
