// Stand-in for the B4A runtime's B4XCanvas: draws into a bitmap the size of a view (shown as its background).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XCanvas {
    private View view;
    private Bitmap bitmap;
    private Canvas canvas;
    private B4XRect target;

    public void Initialize(B4XViewWrapper View) {
        view = (View) View.getObject();
        bitmap = Bitmap.createBitmap(Math.max(1, View.getWidth()), Math.max(1, View.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target = new B4XRect();
        target.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
    }

    public B4XRect getTargetRect() { return target; }

    public void ClipPath(B4XPath Path) throws Exception {
        canvas.save();
        canvas.clipPath(Path.path);
    }

    public void RemoveClip() { canvas.restore(); }

    public void DrawRect(B4XRect Rect, int Color, boolean Filled, float StrokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color);
        p.setStyle(Filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(StrokeWidth);
        canvas.drawRect(Rect.rect, p);
    }

    public void DrawBitmap(Bitmap Bitmap, B4XRect Destination) {
        canvas.drawBitmap(Bitmap, null, Destination.rect, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public void Invalidate() { view.invalidate(); }

    /** A copy of what was drawn so far. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    /**
     * This stub's Release drops the canvas, so any later draw or clip call fails on it, whereas
     * B4XCanvas.Release in B4A does nothing.
     */
    public void Release() {
        canvas = null;
    }

    public static class B4XPath {
        private final Path path = new Path();

        public B4XPath InitializeRoundedRect(B4XRect Rect, float CornersRadius) {
            path.reset();
            path.addRoundRect(Rect.rect, CornersRadius, CornersRadius, Path.Direction.CW);
            return this;
        }
    }

    public static class B4XRect {
        private final RectF rect = new RectF();

        public float getHeight() { return rect.height(); }
        public float getWidth() { return rect.width(); }
        public void Initialize(float Left, float Top, float Right, float Bottom) { rect.set(Left, Top, Right, Bottom); }
    }
}
