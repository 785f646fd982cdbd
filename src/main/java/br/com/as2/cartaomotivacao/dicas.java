package br.com.as2.cartaomotivacao;

public class dicas {
    public static Class<?> getObject() { return null; }
}
