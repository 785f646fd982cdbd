// Stand-in for the B4XSwitch (AS) custom view; the app only uses it as the holder of an existing switch view.
package br.com.as2.cartaomotivacao;

import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xswitchas {
    public B4XViewWrapper _switchview;
}
