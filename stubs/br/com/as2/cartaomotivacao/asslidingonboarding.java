package br.com.as2.cartaomotivacao;

public class asslidingonboarding {
    public String _skipbuttonmode_close() { return null; }
    public void AddPage(String p0, String p1, int p2, anywheresoftware.b4a.objects.B4XViewWrapper p3, String p4) { }
    public anywheresoftware.b4a.objects.B4XViewWrapper getContentPanel() { return null; }
    public int getCurrentPage() { return 0; }
    public anywheresoftware.b4a.objects.B4XViewWrapper getFooterPanel() { return null; }
    public br.com.as2.cartaomotivacao.asslidingonboarding.Pager getPager() { return null; }
    public anywheresoftware.b4a.objects.B4XViewWrapper GetPageView(int p0) { return null; }
    public anywheresoftware.b4a.objects.B4XViewWrapper getSubtitleLabel() { return null; }
    public anywheresoftware.b4a.objects.B4XViewWrapper getTitleLabel() { return null; }
    public void setButtonText(String p0) { }
    public void setCurrentPage(int p0) { }
    public void setNavigationEnabled(boolean p0) { }
    public void setSkipButtonMode(String p0) { }
    public static class Pager {
        public int getPageCount() { return 0; }
    }
}
