package b4a.example3;

public class customlistview {
    public anywheresoftware.b4a.objects.LabelWrapper _designerlabel;
    public anywheresoftware.b4a.objects.B4XViewWrapper _sv;
    public String _add(anywheresoftware.b4a.objects.B4XViewWrapper p0, Object p1) { return null; }
    public String _addtextitem(Object p0, Object p1) { return null; }
    public anywheresoftware.b4a.objects.B4XViewWrapper _asview() { return null; }
    public float _getdividersize() { return 0; }
    public anywheresoftware.b4a.objects.B4XViewWrapper _getpanel(int p0) { return null; }
    public b4a.example3.customlistview._clvitem _getrawlistitem(int p0) { return null; }
    public int _getsize() { return 0; }
    public static class _clvitem {
        public int Offset;
        public anywheresoftware.b4a.objects.B4XViewWrapper Panel;
    }
}
