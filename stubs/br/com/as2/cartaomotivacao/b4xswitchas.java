package br.com.as2.cartaomotivacao;

public class b4xswitchas {
    public anywheresoftware.b4a.objects.B4XViewWrapper _switchview;
}
