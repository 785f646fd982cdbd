package br.com.as2.cartaomotivacao;

public class b4ximageview {
    public String _designercreateview(Object p0, anywheresoftware.b4a.objects.LabelWrapper p1, anywheresoftware.b4a.objects.collections.Map p2) { return null; }
    public String _initialize(anywheresoftware.b4a.BA p0, Object p1, String p2) { return null; }
}
