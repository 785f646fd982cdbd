package br.com.as2.cartaomotivacao;

public class b4xpagesmanager {
    public boolean _debugmode;
    public int _pageindex;
    public int _stacksize;
}
