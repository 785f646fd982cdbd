package br.com.as2.cartaomotivacao;

public class b4xcollections {
}
