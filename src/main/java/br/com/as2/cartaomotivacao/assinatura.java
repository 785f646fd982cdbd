package br.com.as2.cartaomotivacao;

public class assinatura {
    public static Class<?> getObject() { return null; }
}
