package br.com.as2.cartaomotivacao;

public class httputils2service {
}
