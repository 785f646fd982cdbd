// Stand-in for the CallSubUtils class module (delayed sub calls); the app only initializes it.
package br.com.as2.cartaomotivacao;

import anywheresoftware.b4a.BA;

public class callsubutils {
    private BA ba;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }
}
