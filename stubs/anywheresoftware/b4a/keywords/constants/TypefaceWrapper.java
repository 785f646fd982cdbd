// Stand-in for the B4A runtime's TypefaceWrapper: the standard typefaces and the icon fonts shipped as assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    private static Typeface fontAwesome, materialIcons;

    public static Typeface CreateNew(Typeface Typeface1, int Style) { return Typeface.create(Typeface1, Style); }

    public static Typeface getFONTAWESOME() {
        return fontAwesome != null ? fontAwesome : (fontAwesome = asset("b4a_fontawesome.ttf"));
    }

    public static Typeface getMATERIALICONS() {
        return materialIcons != null ? materialIcons : (materialIcons = asset("b4a_materialicons.ttf"));
    }

    /** The font file from the assets, or the default typeface when it is missing. */
    private static Typeface asset(String name) {
        try {
            return Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
