package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int N1, int N2) { return 0; }
}
