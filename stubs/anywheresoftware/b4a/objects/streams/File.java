// Stand-in for the B4A runtime's File keyword: files named by (folder, name). The assets folder is the marker
// "AssetsDir", read through the app's AssetManager; any other folder is a real directory.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Only these members exist; the B4A File also has ReadString, WriteString, ListFiles and more.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    /** Opens (folder, name) for reading, the assets included (used by StringUtils.LoadCSV and other stand-ins). */
    public static InputStreamWrapper OpenInput(String Dir, String FileName) throws IOException {
        InputStream in = ASSETS.equals(Dir) ? BA.applicationContext.getAssets().open(FileName)
                : new FileInputStream(new java.io.File(Dir, FileName));
        return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
    }

    public static OutputStreamWrapper OpenOutput(String Dir, String FileName, boolean Append) throws FileNotFoundException {
        return (OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(),
                new FileOutputStream(new java.io.File(Dir, FileName), Append));
    }

    public static boolean Exists(String Dir, String FileName) throws IOException {
        if (!ASSETS.equals(Dir))
            return new java.io.File(Dir, FileName).exists();
        try {
            BA.applicationContext.getAssets().open(FileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String Dir, String FileName) {
        return !ASSETS.equals(Dir) && new java.io.File(Dir, FileName).delete();
    }

    /** Copies all of In to Out and closes In (Out stays open). */
    public static void Copy2(InputStream In, OutputStream Out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = In.read(buf)) > 0; )
                Out.write(buf, 0, n);
        } finally {
            In.close();
        }
    }

    /**
     * Has no members, unlike the B4A InputStream with ReadBytes, Close and BytesAvailable; callers
     * use getObject() directly.
     */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    /**
     * Only Close exists; the B4A OutputStream also has WriteBytes and Flush.
     */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    /**
     * Has no Write or Flush as the B4A TextWriter does; the BufferedWriter passes text on only
     * when its buffer fills or on Close.
     */
    public static class TextWriterWrapper {
        private BufferedWriter writer;

        public void Initialize(OutputStream OutputStream) {
            writer = new BufferedWriter(new OutputStreamWriter(OutputStream, StandardCharsets.UTF_8));
        }

        public void WriteLine(String Text) throws IOException {
            writer.write(Text);
            writer.write('\n');
        }

        public void Close() throws IOException {
            writer.close();
        }
    }
}
