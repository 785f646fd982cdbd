// Stand-in for the KeyValueStore class module: values kept by key in an SQLite file, so they survive a restart,
// written from the app's calls. Each value is stored with its type, so Get returns the type that was put.
package br.com.as2.cartaomotivacao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class keyvaluestore {
    private SQLiteDatabase db;

    /** Opens (or creates) Dir/FileName; an empty FileName means "kvs.db". */
    public String _initialize(BA ba, String Dir, String FileName) {
        db = SQLiteDatabase.openOrCreateDatabase(new File(Dir, FileName == null || FileName.length() == 0 ? "kvs.db" : FileName), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS main (key TEXT PRIMARY KEY, type TEXT, value TEXT)");
        return "";
    }

    /** Strings, booleans and numbers are kept as text; other values (a Map's map...) are serialized. */
    public String _put(String Key, Object Value) {
        if (Value instanceof AbsObjectWrapper)
            Value = ((AbsObjectWrapper<?>) Value).getObject();
        String type = Value == null ? "null" : Value instanceof String ? "s" : Value instanceof Boolean ? "b"
                : Value instanceof Integer ? "i" : Value instanceof Long ? "l" : Value instanceof Double ? "d"
                : Value instanceof Float ? "f" : "o";
        // Objects are stored as Base64 text through Java serialization, while the library's
        // KeyValueStore uses B4XSerializator, so the stored data and the set of types that can be
        // kept differ.
        String text = type.equals("o") ? serialize(Value) : String.valueOf(Value);
        db.execSQL("INSERT OR REPLACE INTO main (key, type, value) VALUES (?, ?, ?)", new Object[]{Key, type, text});
        return "";
    }

    public Object _get(String Key) {
        return _getdefault(Key, null);
    }

    public Object _getdefault(String Key, Object DefaultValue) {
        try (Cursor c = db.rawQuery("SELECT type, value FROM main WHERE key = ?", new String[]{Key})) {
            if (!c.moveToFirst())
                return DefaultValue;
            String v = c.getString(1);
            switch (c.getString(0)) {
                case "s": return v;
                case "b": return Boolean.valueOf(v);
                case "i": return Integer.valueOf(v);
                case "l": return Long.valueOf(v);
                case "d": return Double.valueOf(v);
                case "f": return Float.valueOf(v);
                case "o": return deserialize(v);
                default: return null;
            }
        }
    }

    private static String serialize(Object o) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("KeyValueStore: cannot store " + o.getClass().getName(), e);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Object deserialize(String s) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException("KeyValueStore: cannot read a stored value", e);
        }
    }
}
