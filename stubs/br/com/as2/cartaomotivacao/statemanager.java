package br.com.as2.cartaomotivacao;

public class statemanager {
}
