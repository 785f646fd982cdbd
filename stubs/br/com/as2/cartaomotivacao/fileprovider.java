// Stand-in for the FileProvider class module: a shared folder under the app's files dir whose files other apps can
// read through content://<package>.provider/shared/<name> Uris (served by the Provider below), written from the
// app's calls. Manifest: <provider android:name=".fileprovider$Provider"
//   android:authorities="br.com.as2.cartaomotivacao.provider" android:exported="false" android:grantUriPermissions="true"/>
package br.com.as2.cartaomotivacao;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;

public class fileprovider {
    public String _sharedfolder;
    private String authority;

    public String _initialize(BA ba) {
        File dir = new File(ba.context.getFilesDir(), "shared");
        dir.mkdirs();
        _sharedfolder = dir.getAbsolutePath();
        authority = ba.context.getPackageName() + ".provider";
        return "";
    }

    /** The Uri (android.net.Uri) of a file in the shared folder. */
    public Object _getfileuri(String FileName) {
        return Uri.parse("content://" + authority + "/shared/" + Uri.encode(FileName));
    }

    /** Serves the shared folder's files, read only, by their name. */
    public static class Provider extends ContentProvider {
        private File file(Uri uri) {
            return new File(new File(getContext().getFilesDir(), "shared"), new File(uri.getLastPathSegment()).getName());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode argument is ignored and every file opens read only, while androidx
            // FileProvider opens the file in the mode the caller asks for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            String name = file(uri).getName();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(BA.cul));
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File f = file(uri);
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{f.getName(), f.length()});
            return c;
        }

        /**
         * androidx FileProvider throws UnsupportedOperationException on insert and update and
         * deletes the file on delete; here all three do nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
