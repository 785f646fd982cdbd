package br.com.as2.cartaomotivacao;

public class abertura {
    public static Class<?> getObject() { return null; }
}
