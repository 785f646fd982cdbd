package br.com.as2.cartaomotivacao;

public class audio {
    public static Class<?> getObject() { return null; }
}
