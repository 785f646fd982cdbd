// Stand-in for the StateManager code module; the app names it but calls none of its subs.
package br.com.as2.cartaomotivacao;

public class statemanager {
}
