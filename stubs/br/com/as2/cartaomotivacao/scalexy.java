package br.com.as2.cartaomotivacao;

public class scalexy {
    public static int _getscaledtop(anywheresoftware.b4a.BA p0, anywheresoftware.b4a.objects.ConcreteViewWrapper p1) { return 0; }
    public static int _getviewbottom(anywheresoftware.b4a.BA p0, anywheresoftware.b4a.objects.ConcreteViewWrapper p1) { return 0; }
    public static int _getviewheight(anywheresoftware.b4a.BA p0, anywheresoftware.b4a.objects.ConcreteViewWrapper p1) { return 0; }
    public static String _setviewlocation(anywheresoftware.b4a.BA p0, anywheresoftware.b4a.objects.ConcreteViewWrapper p1, int p2, int p3) { return null; }
}
