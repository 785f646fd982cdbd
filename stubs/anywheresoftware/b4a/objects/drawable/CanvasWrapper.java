// Stand-in for the B4A runtime's CanvasWrapper; only its BitmapWrapper (an android.graphics.Bitmap) is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/**
 * Has none of the drawing methods of the B4A Canvas; only the nested BitmapWrapper does anything.
 */
public class CanvasWrapper {
    /**
     * Unlike the B4A Bitmap, offers no Width, Height or GetPixel members.
     */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String Dir, String FileName) throws IOException {
            setObject(decode(Dir, FileName, null));
        }

        /** Decodes at a power-of-two reduction that still leaves the bitmap at least MaxWidth x MaxHeight. */
        public void InitializeSample(String Dir, String FileName, int MaxWidth, int MaxHeight) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(Dir, FileName, o);
            int sample = 1;
            while (o.outWidth / (sample * 2) >= MaxWidth && o.outHeight / (sample * 2) >= MaxHeight)
                sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            setObject(decode(Dir, FileName, o));
        }

        private static Bitmap decode(String dir, String name, BitmapFactory.Options o) throws IOException {
            try (InputStream in = File.OpenInput(dir, name).getObject()) {
                Bitmap b = BitmapFactory.decodeStream(in, null, o);
                if (b == null && (o == null || !o.inJustDecodeBounds))
                    throw new IOException("Error loading bitmap: " + name);
                return b;
            }
        }

        public void WriteToStream(java.io.OutputStream OutputStream, int Quality, Bitmap.CompressFormat Format) {
            getObject().compress(Format, Quality, OutputStream);
        }
    }
}
