/*
 * Module that holds only references to the framework keywords and the app's other modules, plus a
 * process_globals that sets nothing and returns an empty string; it has no routines of its own.
 */
package br.com.as2.cartaomotivacao;

public class historico {
private static historico mostCurrent = new historico();
/**
 * Always throws, because the module is used only through its static members.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * These fields stay null, and no code in this class assigns or reads them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public br.com.as2.cartaomotivacao.main _main = null;
public br.com.as2.cartaomotivacao.starter _starter = null;
public br.com.as2.cartaomotivacao.abertura _abertura = null;
public br.com.as2.cartaomotivacao.assinatura _assinatura = null;
public br.com.as2.cartaomotivacao.funcoes _funcoes = null;
public br.com.as2.cartaomotivacao.scalexy _scalexy = null;
public br.com.as2.cartaomotivacao.statemanager _statemanager = null;
public br.com.as2.cartaomotivacao.audio _audio = null;
public br.com.as2.cartaomotivacao.cartao2 _cartao2 = null;
public br.com.as2.cartaomotivacao.dicas _dicas = null;
public br.com.as2.cartaomotivacao.firebasemessaging _firebasemessaging = null;
public br.com.as2.cartaomotivacao.msgerro _msgerro = null;
public br.com.as2.cartaomotivacao.receiverjobs _receiverjobs = null;
public br.com.as2.cartaomotivacao.video _video = null;
public br.com.as2.cartaomotivacao.b4xpages _b4xpages = null;
public br.com.as2.cartaomotivacao.b4xcollections _b4xcollections = null;
public br.com.as2.cartaomotivacao.httputils2service _httputils2service = null;
public br.com.as2.cartaomotivacao.xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
return "";
}
}
