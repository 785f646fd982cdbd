// Stand-in for the B4A runtime's Bit keyword (bitwise operations), written from the app's calls.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int N1, int N2) {
        return N1 | N2;
    }
}
