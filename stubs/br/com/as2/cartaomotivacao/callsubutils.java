package br.com.as2.cartaomotivacao;

public class callsubutils {
    public String _initialize(anywheresoftware.b4a.BA p0) { return null; }
}
