// Stand-in for the app's ScaleXY code module: helpers that read and set a view's place (pixels), written from the
// app's calls.
package br.com.as2.cartaomotivacao;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class scalexy {
    /** The top for a view placed right under this one (its bottom). */
    public static int _getscaledtop(BA ba, ConcreteViewWrapper v) {
        return v.getTop() + v.getHeight();
    }

    public static int _getviewbottom(BA ba, ConcreteViewWrapper v) {
        return v.getTop() + v.getHeight();
    }

    public static int _getviewheight(BA ba, ConcreteViewWrapper v) {
        return v.getHeight();
    }

    public static String _setviewlocation(BA ba, ConcreteViewWrapper v, int Left, int Top) {
        v.setLeft(Left);
        v.setTop(Top);
        return "";
    }
}
