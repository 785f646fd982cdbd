// Stand-in for the B4A runtime's B4XViewWrapper (the cross-platform view: any Android View), with XUI,
// B4XBitmapWrapper and B4XFont, written from the app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() { return (View) getObject(); }

    public int getHeight() { return ViewWrapper.lp(view(), 3); }
    public int getWidth() { return ViewWrapper.lp(view(), 2); }
    public int getTop() { return ViewWrapper.lp(view(), 1); }
    public void setTop(int d) { ViewWrapper.setLp(view(), ViewWrapper.KEEP, d, ViewWrapper.KEEP, ViewWrapper.KEEP); }

    public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) {
        ViewWrapper.layoutAnimated(view(), Duration, Left, Top, Width, Height);
    }

    public void setVisible(boolean b) { ViewWrapper.show(view(), b); }

    public B4XViewWrapper GetView(int Index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(Index));
    }

    public void LoadLayout(String LayoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout((ViewGroup) getObject(), LayoutFile, ba);
    }

    /** The inner panel's height of a ScrollView. */
    public int getScrollViewContentHeight() { return ViewWrapper.lp(((ViewGroup) getObject()).getChildAt(0), 3); }

    public void setScrollViewContentHeight(int d) {
        ViewWrapper.setLp(((ViewGroup) getObject()).getChildAt(0), ViewWrapper.KEEP, ViewWrapper.KEEP, ViewWrapper.KEEP, d);
    }

    /** An ImageView shows the bitmap fitted inside it; other views get it as their background. */
    public void SetBitmap(Bitmap Bitmap) {
        if (getObject() instanceof ImageView) {
            ((ImageView) getObject()).setScaleType(ImageView.ScaleType.FIT_CENTER);
            ((ImageView) getObject()).setImageBitmap(Bitmap);
        } else {
            view().setBackground(new android.graphics.drawable.BitmapDrawable(view().getResources(), Bitmap));
        }
    }

    public void setColor(int Color) { view().setBackgroundColor(Color); }

    public void SetColorAndBorder(int BackgroundColor, int BorderWidth, int BorderColor, int BorderCornerRadius) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(BackgroundColor);
        d.setStroke(BorderWidth, BorderColor);
        d.setCornerRadius(BorderCornerRadius);
        view().setBackground(d);
    }

    public void setFont(B4XFont f) {
        ((TextView) getObject()).setTypeface(f.typeface);
        setTextSize(f.size);
    }

    public void setText(CharSequence s) { ((TextView) getObject()).setText(s); }
    public void setTextColor(int c) { ((TextView) getObject()).setTextColor(c); }
    public void setTextSize(float d) { ((TextView) getObject()).setTextSize(TypedValue.COMPLEX_UNIT_SP, d); }

    /** Draws the view (at its laid-out size, or its layout size when not laid out yet) into a new bitmap. */
    public B4XBitmapWrapper Snapshot() {
        View v = view();
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        }
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b);
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public double getHeight() { return getObject().getHeight(); }
        public double getWidth() { return getObject().getWidth(); }

        /** A scaled copy; keeping the aspect ratio it fits inside Width x Height. */
        public B4XBitmapWrapper Resize(int Width, int Height, boolean KeepAspectRatio) {
            Bitmap b = getObject();
            if (KeepAspectRatio) {
                double s = Math.min(Width / (double) b.getWidth(), Height / (double) b.getHeight());
                Width = (int) Math.round(b.getWidth() * s);
                Height = (int) Math.round(b.getHeight() * s);
            }
            return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(),
                    Bitmap.createScaledBitmap(b, Math.max(1, Width), Math.max(1, Height), true));
        }
    }

    public static class B4XFont {
        private final Typeface typeface;
        private final float size;

        private B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class XUI {
        public static int Color_ARGB(int Alpha, int R, int G, int B) {
            return (Alpha & 255) << 24 | (R & 255) << 16 | (G & 255) << 8 | (B & 255);
        }

        public static B4XFont CreateFont(Typeface Typeface, float Size) { return new B4XFont(Typeface, Size); }

        public static B4XViewWrapper CreatePanel(BA ba, String EventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, EventName);
            return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public static String getDefaultFolder() { return anywheresoftware.b4a.objects.streams.File.getDirInternal(); }
        public static boolean getIsB4J() { return false; }

        public static B4XBitmapWrapper LoadBitmap(String Dir, String FileName) throws java.io.IOException {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.Initialize(Dir, FileName);
            return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b.getObject());
        }

        public static B4XBitmapWrapper LoadBitmapResize(String Dir, String FileName, int Width, int Height, boolean KeepAspectRatio) throws java.io.IOException {
            return LoadBitmap(Dir, FileName).Resize(Width, Height, KeepAspectRatio);
        }

        /** B4J only: the data folder is the internal folder here. */
        public static void SetDataFolder(String AppName) { }
    }
}
