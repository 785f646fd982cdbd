package br.com.as2.cartaomotivacao;

public class msgerro {
    public static Class<?> getObject() { return null; }
}
