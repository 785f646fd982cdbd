package br.com.as2.cartaomotivacao;

public class clsactionbar {
    public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel;
    public anywheresoftware.b4a.objects.LabelWrapper _titlelabel;
    public anywheresoftware.b4a.objects.ConcreteViewWrapper _addmenuitem(android.graphics.Bitmap p0, String p1, byte p2, short p3, String p4, String p5) { return null; }
    public anywheresoftware.b4a.objects.PanelWrapper _gethomepanel() { return null; }
    public String _initialize(anywheresoftware.b4a.BA p0, anywheresoftware.b4a.objects.PanelWrapper p1, boolean p2, boolean p3, int p4, boolean p5, Object p6) { return null; }
    public String _setbackground(android.graphics.drawable.Drawable p0) { return null; }
    public String _setmenuitembitmap(anywheresoftware.b4a.objects.ConcreteViewWrapper p0, android.graphics.Bitmap p1) { return null; }
}
