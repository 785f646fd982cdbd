// Stand-in for the B4A runtime's Colors keyword: colour constants and RGB.
package anywheresoftware.b4a.keywords.constants;

/**
 * B4A's Colors keyword also has Blue, Transparent, ARGB and more; this stub offers only these
 * constants and RGB.
 */
public class Colors {
    public static final int Black = android.graphics.Color.BLACK;
    public static final int Cyan = android.graphics.Color.CYAN;
    public static final int Gray = android.graphics.Color.GRAY;
    public static final int Green = android.graphics.Color.GREEN;
    public static final int Magenta = android.graphics.Color.MAGENTA;
    public static final int Red = android.graphics.Color.RED;
    public static final int White = android.graphics.Color.WHITE;
    public static final int Yellow = android.graphics.Color.YELLOW;
    public static int RGB(int R, int G, int B) { return 0xFF000000 | (R & 255) << 16 | (G & 255) << 8 | (B & 255); }
}
