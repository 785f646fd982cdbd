package br.com.as2.cartaomotivacao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchScreens8 {
    Host host;
    pagemain open() {
        host = new Host();
        host.launch(3000);
        for (int i = 0; i < 3 && b4xpages._getpagesmanager(main.processBA)._stacksize > 2; i++) host.back();
        host.run(300);
        return main._mainpage._mainpage;
    }
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }
    String log() { StringBuilder sb = new StringBuilder(); for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A")) sb.append(l.msg).append('\n'); return sb.toString(); }
    String st(audio a) { return "" + (a._btnplay.getObject().isEnabled() ? 1 : 0) + (a._btnpause.getObject().isEnabled() ? 1 : 0) + (a._btnstop.getObject().isEnabled() ? 1 : 0) + " pos=" + audio._player.getPosition() + " sb=" + a._seekbar1.getObject().getProgress() + "/" + a._seekbar1.getObject().getMax() + " t=" + a._lbtempo.getText(); }
    void touch(SeekBar s, float frac) {
        long t = SystemClock.uptimeMillis();
        float x = s.getPaddingLeft() + frac * (s.getWidth() - s.getPaddingLeft() - s.getPaddingRight()), y = s.getHeight() / 2f;
        System.out.println("sb w=" + s.getWidth() + " pad=" + s.getPaddingLeft());
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test public void audioHome() throws Exception {
        pagemain pm = open();
        host.click(pm._paudio.getObject());
        host.run(500);
        audio a = audio.mostCurrent;
        host.click(a._btnstop.getObject());
        System.out.println("H1 " + st(a));
        host.stack.get(host.stack.size() - 1).pause().stop();
        host.run(500);
        host.stack.get(host.stack.size() - 1).restart().resume();
        host.run(500);
        System.out.println("H2 " + st(a));
        // quick back before ready
        host.back();
        a._btnplay.getObject().isEnabled();
        pm._paudio.getObject().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // start activity
        host.run(0);
        System.out.println("Q front=" + host.front());
        host.back();
        host.run(3000);
        System.out.println("Q2 front=" + host.front() + " " + log().substring(log().length() - 300));
        host.click(pm._paudio.getObject());
        host.run(1000);
        System.out.println("Q3 " + st(audio.mostCurrent));
    }

    @Test public void audioTwoIds() throws Exception {
        pagemain pm = open();
        starter._randomvalue = 5;
        host.click(pm._paudio.getObject());
        System.out.println("A0 " + st(audio.mostCurrent));
        host.run(1000);
        audio a = audio.mostCurrent;
        System.out.println("A1 " + st(a));
        touch(a._seekbar1.getObject(), 0.5f);
        System.out.println("A2 seek " + st(a));
        host.click(a._btnstop.getObject());
        System.out.println("A3 stop " + st(a));
        host.back();
        System.out.println("front=" + host.front());
        starter._randomvalue = 104;
        host.click(pm._paudio.getObject());
        System.out.println("B0 " + audio._url_audio + " " + st(audio.mostCurrent) + " same=" + (a == audio.mostCurrent));
        host.back(); // before ready
        host.run(2000);
        System.out.println("front=" + host.front() + " log tail=" + log().substring(Math.max(0, log().length() - 400)));
        host.click(pm._paudio.getObject());
        host.run(6000);
        System.out.println("C " + st(audio.mostCurrent));
        host.click(audio.mostCurrent._btnplay.getObject());
        System.out.println("C2 " + st(audio.mostCurrent));
    }

    @Test public void audioNoFile() throws Exception {
        java.io.File empty = java.nio.file.Files.createTempDirectory("nodata").toFile();
        pagemain pm = open();
        System.setProperty("cartao.serverdata", empty.getPath());
        try {
            host.click(pm._paudio.getObject());
            host.run(1000);
            System.out.println("N " + st(audio.mostCurrent) + " toast=" + ShadowToast.getTextOfLatestToast());
            System.out.println(log().substring(log().length() - 300));
        } finally { System.clearProperty("cartao.serverdata"); }
    }

    @Test public void msgerroTry() throws Exception {
        pagemain pm = open();
        anywheresoftware.b4a.keywords.Common.LogImpl("", "linha antes", 0);
        Exception e = new IllegalStateException("falha de teste");
        java.io.StringWriter sw = new java.io.StringWriter(); e.printStackTrace(new java.io.PrintWriter(sw));
        anywheresoftware.b4a.objects.B4AException be = new anywheresoftware.b4a.objects.B4AException();
        starter._application_error(be, sw.toString());
        host.run(500);
        System.out.println("front=" + host.front());
        System.out.println(host.screen(msgerro.mostCurrent));
        host.click(find(host.front().getWindow().getDecorView(), "Fechar"));
        System.out.println("front=" + host.front());
    }

    @Test public void dicasShare() throws Exception {
        android.provider.Settings.Secure.putString(Host.app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "b14200bb");
        pagemain pm = open();
        host.click((View) pm._homebutton.getObject());
        host.click((View) pm._clvmenu._getrawlistitem(0).Panel.getObject());
        host.run(2500);
        cartao2 c = (cartao2) host.front();
        host.outside.clear();
        host.click(c._btnshare.getObject());
        System.out.println("share " + host.outside + " " + host.outside.get(0).getExtras());
        host.click(c._btnfechar.getObject());
        System.out.println("front=" + host.front() + " stack=" + host.stack.size());
    }
}
