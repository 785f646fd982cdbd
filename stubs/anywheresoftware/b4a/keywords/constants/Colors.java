// Stand-in for the B4A runtime's Colors keyword: colour constants and RGB.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = -16777216;
    public static final int Cyan = -16711681;
    public static final int Gray = -7829368;
    public static final int Green = -16711936;
    public static final int Magenta = -65281;
    public static final int Red = -65536;
    public static final int White = -1;
    public static final int Yellow = -256;
    public static int RGB(int R, int G, int B) { return 0xFF000000 | (R & 255) << 16 | (G & 255) << 8 | (B & 255); }
}
