package br.com.as2.cartaomotivacao;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdListener;

public class main extends Activity {
    public static BA processBA;

    public static Class<?> getObject() {
        return main.class;
    }

    public static String decodeString(byte[] data, int key) {
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static class MyAdListener extends AdListener {
        String eventName;

        public MyAdListener(String adname) {
            this.eventName = adname.toLowerCase(BA.cul);
        }
    }
}
