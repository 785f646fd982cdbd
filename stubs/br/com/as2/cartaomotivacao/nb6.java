package br.com.as2.cartaomotivacao;

public class nb6 {
    public br.com.as2.cartaomotivacao.nb6 _initialize(anywheresoftware.b4a.BA p0, String p1, String p2, String p3) { return null; }
    public anywheresoftware.b4a.objects.NotificationWrapper Build(String p0, String p1, String p2, Object p3) { return null; }
    public br.com.as2.cartaomotivacao.nb6 SetAutoCancel(boolean p0) { return null; }
    public br.com.as2.cartaomotivacao.nb6 setBigPictureStyle(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper p0, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper p1, android.text.SpannableStringBuilder p2, android.text.SpannableStringBuilder p3) { return null; }
    public br.com.as2.cartaomotivacao.nb6 SetColor(int p0) { return null; }
    public br.com.as2.cartaomotivacao.nb6 SetPriority(int p0) { return null; }
    public br.com.as2.cartaomotivacao.nb6 SetSmallIcon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper p0) { return null; }
    public br.com.as2.cartaomotivacao.nb6 SetSmallIconSize(String p0) { return null; }
    public br.com.as2.cartaomotivacao.nb6 SetText(String p0, String p1, String p2) { return null; }
}
