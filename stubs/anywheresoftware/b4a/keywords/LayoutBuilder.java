// Stand-in for the B4A runtime's LayoutBuilder: loads a layout from src/main/assets/<name>.json (the plain form of
// the designer files), binds each view to the loading module's field `_<name>`, runs the layout's designer
// script (designerscripts.LS_<name>.LS_general) and does the scripts' AutoScale.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    private static DisplayMetrics metrics() {
        return (BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = metrics();
        return Math.hypot(dm.widthPixels, dm.heightPixels) / (DisplayMetrics.DENSITY_DEFAULT * dm.density);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** AutoScaleAll: positions, sizes and text sizes times 1 + rate * ((screen width + height in dip) / 800 - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = metrics();
        double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / 800.0 - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> w = a.vw;
            w.setLeft((int) Math.round(w.getLeft() * f));
            w.setTop((int) Math.round(w.getTop() * f));
            if (w.getWidth() > 0)
                w.setWidth((int) Math.max(1, Math.round(w.getWidth() * f)));
            if (w.getHeight() > 0)
                w.setHeight((int) Math.max(1, Math.round(w.getHeight() * f)));
            if (w.getObject() instanceof TextView) {
                TextView tv = (TextView) w.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * f));
            }
        }
    }

    /** Loads layout `file` into parent for the module of ba (used by the LoadLayout of panels, views and activities). */
    public static LayoutValues loadLayout(ViewGroup parent, String file, BA ba) throws Exception {
        String name = file.toLowerCase(BA.cul).replaceAll("\\.(bal|json)$", "");
        JSONObject json;
        try (InputStream in = BA.applicationContext.getAssets().open(name + ".json")) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        float d = metrics().density;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        ArrayList<Object[]> customs = new ArrayList<Object[]>();
        addViews(json.optJSONArray("views"), parent, ba, d, views, customs);
        LayoutValues lv = new LayoutValues();
        lv.Height = (int) (json.optDouble("height", 480) * d);
        Class<?> script = null;
        try {
            script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            // a layout without a script
        }
        if (script != null)
            invoke(script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                    int.class, int.class, float.class), null, ba, parent, lv, new HashMap<String, Object>(), views,
                    dim(parent, true), dim(parent, false), d);
        // custom views hear their base panel's final size
        for (Object[] c : customs) {
            Method m = method(c[0].getClass(), "_base_resize");
            View base = (View) c[1];
            if (m != null) {
                boolean ints = m.getParameterTypes()[0] == int.class;
                int w = base.getLayoutParams().width, h = base.getLayoutParams().height;
                invoke(m, c[0], ints ? (Object) w : (Object) (double) w, ints ? (Object) h : (Object) (double) h);
            }
        }
        return lv;
    }

    private static void addViews(JSONArray arr, ViewGroup parent, BA ba, float d, Map<String, ViewWrapperAndAnchor> views,
                                 ArrayList<Object[]> customs) throws Exception {
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            String name = o.getString("name").toLowerCase(BA.cul), type = o.optString("type", "Panel");
            String event = o.optString("event", o.getString("name"));
            Object[] field = field(ba, "_" + name);
            Class<?> ftype = field == null ? null : ((Field) field[0]).getType();
            // a custom view's class: the field's B4X class, else the JSON "class", else the field's view wrapper type
            // (none: a plain panel)
            Class<?> cls = ftype != null && !AbsObjectWrapper.class.isAssignableFrom(ftype) ? ftype
                    : !type.equals("CustomView") ? null : customClass(o.optString("class"));
            if (cls == null && type.equals("CustomView") && ftype != null && ViewWrapper.class.isAssignableFrom(ftype))
                cls = ftype;
            boolean custom = cls != null;
            ViewWrapper<?> w;
            Object obj = null; // the custom view object
            if (custom && ViewWrapper.class.isAssignableFrom(cls)) {
                w = (ViewWrapper<?>) (obj = cls.getDeclaredConstructor().newInstance());
                w.Initialize(ba, event);
            } else {
                w = custom ? new PanelWrapper() : wrapper(type);
                w.Initialize(ba, custom ? "" : event);
            }
            View v = w.getObject();
            PanelWrapper p = new PanelWrapper();
            p.setObject(parent);
            p.AddView(v, px(o, "left", d), px(o, "top", d), px(o, "width", d), px(o, "height", d));
            style(v, o, d);
            if (custom && obj == null) {
                obj = createCustom(cls, ba, event, v, o);
                customs.add(new Object[]{obj, v});
            }
            if (field != null) { // the custom view object itself, else the view in the field's wrapper type
                Object value = ftype.isInstance(obj) ? obj : ftype.getDeclaredConstructor().newInstance();
                if (value != obj)
                    AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) value, v);
                ((Field) field[0]).set(field[1], value);
            }
            ConcreteViewWrapper cw = new ConcreteViewWrapper();
            cw.setObject(v);
            views.put(name, new ViewWrapperAndAnchor(cw));
            View inner = v instanceof ScrollView ? ((ScrollView) v).getChildAt(0) : v;
            if (inner instanceof ViewGroup)
                addViews(o.optJSONArray("children"), (ViewGroup) inner, ba, d, views, customs);
        }
    }

    private static ViewWrapper<?> wrapper(String type) {
        switch (type) {
            case "Label": return new LabelWrapper();
            case "Button": return new ButtonWrapper();
            case "ImageView": return new ImageViewWrapper();
            case "ScrollView": return new ScrollViewWrapper();
            // Any other designer type, such as EditText or CheckBox, becomes a plain panel here,
            // unlike the B4A designer, which creates a view of that type.
            default: return new PanelWrapper();
        }
    }

    /** A B4X class custom view: _initialize(ba, callback, eventName), then _designercreateview(base, label, props). */
    private static Object createCustom(Class<?> cls, BA ba, String event, View base, JSONObject o) throws Exception {
        Object cv = cls.getDeclaredConstructor().newInstance();
        Method init = method(cls, "_initialize");
        invoke(init, cv, init.getParameterTypes().length == 3 ? new Object[]{ba, ba.eventTarget, event} : new Object[]{ba, event});
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        text(lbl.getObject(), o);
        HashMap<String, Object> props = new HashMap<String, Object>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            Object val = o.get(k);
            if (!(val instanceof JSONArray) && val != JSONObject.NULL)
                props.put(k, val instanceof String && ((String) val).matches("#[0-9a-fA-F]{6}([0-9a-fA-F]{2})?") ? color(val) : val);
        }
        anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
        map.setObject(props);
        invoke(method(cls, "_designercreateview"), cv, base, lbl, map);
        return cv;
    }

    private static Class<?> customClass(String name) {
        for (String prefix : new String[]{"", BA.applicationContext.getPackageName() + ".", "anywheresoftware.b4a.objects.", "b4a.example3."}) {
            try {
                return Class.forName(prefix + name);
            } catch (ClassNotFoundException e) {
                // next prefix
            }
        }
        return null;
    }

    /** The module's field: on ba.eventTarget, else a static field of the module class. Returns {field, target}. */
    private static Object[] field(BA ba, String name) throws ClassNotFoundException {
        if (ba.eventTarget != null) {
            Field f = find(ba.eventTarget.getClass(), name);
            if (f != null)
                return new Object[]{f, ba.eventTarget};
        }
        Field f = ba.className == null ? null : find(Class.forName(ba.className), name);
        return f != null && Modifier.isStatic(f.getModifiers()) ? new Object[]{f, null} : null;
    }

    private static Field find(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Method method(Class<?> c, String name) {
        for (Method m : c.getMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }

    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception)
                throw (Exception) e.getCause();
            throw (Error) e.getCause();
        }
    }

    /** A dip value of the JSON as pixels (negative values, MATCH_PARENT and WRAP_CONTENT, stay). */
    private static int px(JSONObject o, String key, float d) {
        double v = o.optDouble(key, 0);
        return v < 0 ? (int) v : (int) Math.round(v * d);
    }

    /** A view's size for its script: its layout size, else its laid-out size, else its parent's, else the screen's. */
    private static int dim(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -1 : width ? lp.width : lp.height;
        if (s >= 0)
            return s;
        s = width ? v.getWidth() : v.getHeight();
        if (s > 0)
            return s;
        if (v.getParent() instanceof View)
            return dim((View) v.getParent(), width);
        return width ? metrics().widthPixels : metrics().heightPixels;
    }

    private static int color(Object c) {
        return c instanceof Number ? ((Number) c).intValue() : android.graphics.Color.parseColor((String) c);
    }

    private static void style(View v, JSONObject o, float d) throws Exception {
        if (o.has("color"))
            v.setBackgroundColor(color(o.get("color")));
        if (o.has("image")) {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.Initialize(File.getDirAssets(), o.getString("image"));
            if (v instanceof ImageView)
                ((ImageView) v).setImageBitmap(b.getObject());
            else
                v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), b.getObject()));
        }
        if (v instanceof TextView)
            text((TextView) v, o);
        if (v instanceof ScrollView) // the inner panel: innerHeight, else the scroll view's own height
            ((ScrollView) v).getChildAt(0).getLayoutParams().height = o.has("innerHeight") ? px(o, "innerHeight", d) : v.getLayoutParams().height;
        if (o.has("visible"))
            v.setVisibility(o.getBoolean("visible") ? View.VISIBLE : View.GONE);
        if (o.has("enabled"))
            v.setEnabled(o.getBoolean("enabled"));
    }

    /** Designer text properties; `gravity` is android.view.Gravity names joined by '|'. */
    private static void text(TextView tv, JSONObject o) throws Exception {
        if (o.has("text"))
            tv.setText(o.getString("text"));
        if (o.has("textSize"))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) o.getDouble("textSize"));
        if (o.has("textColor"))
            tv.setTextColor(color(o.get("textColor")));
        if (o.has("gravity")) {
            int g = 0;
            for (String s : o.getString("gravity").split("\\|"))
                g |= android.view.Gravity.class.getField(s.trim().toUpperCase(BA.cul)).getInt(null);
            tv.setGravity(g);
        }
        if (o.has("typeface")) {
            // Typeface names other than the icon fonts and bold, such as SERIF, MONOSPACE or a
            // font file, fall back to the default face here, unlike the B4A designer, which
            // applies them.
            String t = o.getString("typeface").toUpperCase(BA.cul);
            tv.setTypeface(t.equals("FONTAWESOME") ? TypefaceWrapper.getFONTAWESOME() : t.equals("MATERIALICONS")
                    ? TypefaceWrapper.getMATERIALICONS() : t.contains("BOLD") ? TypefaceWrapper.DEFAULT_BOLD : TypefaceWrapper.DEFAULT);
        }
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        private ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
