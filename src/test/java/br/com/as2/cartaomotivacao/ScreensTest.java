/*
 * Drives the app's secondary screens (audio, dicas, assinatura, abertura and msgerro) through
 * Robolectric and the Host helper, which launches the process, clicks views, advances the main
 * looper by simulated milliseconds and keeps the activity stack. Each test calls open() first, so
 * a fresh process sits on the main page with the onboarding dismissed. Helpers then reach a screen
 * by a menu label or a panel, and the tests check view state, B4A-tagged log lines and toasts. The
 * audio tests fold the buttons, player position, seek bar and time label into one string, so each
 * step is a single comparison. Screens are left with close(), which needs a "Fechar" view and
 * requires main to come back to the front.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4AException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The audio, dicas, assinatura, abertura and msgerro screens, opened from their callers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * Set by open() and used by every helper, so open() must run before any other helper in a
     * test.
     */
    private Host host;

    /** A new process from the launcher; back closes the first-run onboarding. */
    private pagemain open() {
        host = new Host();
        // 3000 simulated ms is longer than the splash takes, so the main page and the first-run
        // onboarding are already on the B4X page stack.
        host.launch(3000);
        // Presses back until only the main page is on the page stack, at most three times, so a
        // page that ignores back cannot loop forever.
        for (int i = 0; i < 3 && b4xpages._getpagesmanager(main.processBA)._stacksize > 1; i++)
            host.back();
        host.run(300);
        // The pagemain held by the B4XMainPage instance that main keeps.
        return main._mainpage._mainpage;
    }

    private static View v(Object o) {
        return (View) o;
    }

    private static String text(Object o) {
        return ((TextView) o).getText().toString();
    }

    /**
     * Opens the side menu with the home button, then scans each list item's panel for a view with
     * the label and clicks the raw item panel of the first match rather than the inner view found.
     */
    private void menu(pagemain pm, String label) {
        host.click(v(pm._homebutton.getObject()));
        for (int i = 0; i < pm._clvmenu._getsize(); i++)
            if (Host.find(v(pm._clvmenu._getpanel(i).getObject()), label) != null) {
                host.click(v(pm._clvmenu._getrawlistitem(i).Panel.getObject()));
                return;
            }
        // No item matched, so a renamed or missing label fails here instead of leaving the test on
        // the wrong screen.
        throw new AssertionError("no menu item " + label);
    }

    private void close() {
        // Looks for "Fechar" in the front activity's window, so the screen under test must be in
        // front when this is called.
        host.click(Host.find(host.front().getWindow().getDecorView(), "Fechar"));
        assertTrue(host.front() instanceof main);
    }

    private static long logs(String start) {
        // Tests wait on these counts to know that player events ran, e.g. Player_Ready reaches 2
        // only after the screen is opened a second time.
        return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith(start)).count();
    }

    /** Play, Pause, Stop enabled as "1"/"0", the player's position, the seek bar and the time label. */
    private static String state() {
        // Reads the live audio activity and the static player. For example "011 1234 1234/5000
        // 00:01" means Play is off, Pause and Stop are on, the player is at 1234 ms, the bar is at
        // 1234 of 5000 and the label shows one second.
        audio a = audio.mostCurrent;
        StringBuilder sb = new StringBuilder();
        for (View b : new View[]{a._btnplay.getObject(), a._btnpause.getObject(), a._btnstop.getObject()})
            sb.append(b.isEnabled() ? '1' : '0');
        SeekBar s = a._seekbar1.getObject();
        return sb + " " + audio._player.getPosition() + " " + s.getProgress() + "/" + s.getMax() + " " + a._lbtempo.getText();
    }

    /** The user touches the seek bar at a fraction of its track. */
    private void seek(float frac) {
        SeekBar s = audio.mostCurrent._seekbar1.getObject();
        long t = SystemClock.uptimeMillis();
        // Converts the fraction into an x inside the track between the paddings; 0.5 lands in the
        // middle, which maps to 2500 on a 0..5000 bar.
        float x = s.getPaddingLeft() + frac * (s.getWidth() - s.getPaddingLeft() - s.getPaddingRight());
        // A down event and an up event at the same point, 10 ms apart, form a complete touch the
        // seek bar's listener handles as a user change.
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, s.getHeight() / 2f, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, s.getHeight() / 2f, 0));
        // Runs posted work without moving the clock, so the state read next still shows the seek
        // position.
        host.run(0);
    }

    private void tap(Object button) {
        host.click(v(button));
    }

    @Test
    public void audioPlaysTheMessageOfTheIdAndItsButtonsFollowThePlayer() {
        pagemain pm = open();
        // The id becomes the last path segment of the audio URL checked below.
        starter._audioid = 7;
        host.click(Host.find(pm._pmenubottom.getObject(), "Ouvir"));
        // Waits up to 5 simulated seconds for the player to report that it is ready.
        assertTrue(host.runUntil(() -> logs("Player_Ready") == 1, 5000));
        audio a = audio.mostCurrent;
        assertSame(a, host.front());
        // Builds today's date from the same clock the app reads, formatted as dd/MM/yyyy for the
        // date label.
        java.util.Calendar now = java.util.Calendar.getInstance();
        now.setTimeInMillis(DateTime.getNow());
        assertEquals(String.format("%1$td/%1$tm/%1$tY", now), text(a._lbdata.getObject()));
        assertEquals("https://www.media-host.example/audios/motiva/7", audio._url_audio);
        host.run(1000);
        // After one second of play the position is 1000-1999 ms, the bar follows it out of a 5000
        // ms track, and only Play is disabled.
        assertTrue(state(), state().matches("011 1\\d{3} 1\\d{3}/5000 00:01"));
        tap(a._btnpause.getObject());
        String paused = state();
        assertTrue(paused, paused.startsWith("101 "));
        host.run(500);
        // While paused, 500 ms later nothing has moved.
        assertEquals(paused, state());
        seek(0.5f);
        // A seek at half the track while paused moves both the player and the bar to 2500 and the
        // label to 00:02, and keeps the paused buttons.
        assertEquals("101 2500 2500/5000 00:02", state());
        tap(a._btnplay.getObject());
        host.run(700);
        // Playing resumes from 2500, so after 700 ms the position is in 3200-3999.
        assertTrue(state(), state().matches("011 3\\d{3} 3\\d{3}/5000 00:03"));
        tap(a._btnstop.getObject());
        // Stop rewinds to 0 and leaves only Play enabled.
        assertEquals("100 0 0/5000 00:00", state());
        tap(a._btnplay.getObject());
        // Playing from 0 ends with Player_Complete within 8 simulated seconds.
        assertTrue(host.runUntil(() -> logs("Player_Complete") == 1, 8000));
        assertEquals("100 5000 5000/5000 00:05", state());
        tap(a._btnplay.getObject()); // after the end Play starts again from the start
        // The three-digit pattern keeps the restarted position below 500 ms.
        assertTrue(state(), state().matches("011 [0-4]\\d\\d .*"));
        close();
        // Captured after leaving, so the next assert shows the position no longer advances.
        int pos = audio._player.getPosition();
        host.run(500);
        assertEquals("leaving pauses the audio", pos, audio._player.getPosition());

        starter._audioid = 104; // a second id, from the audio panel; back closes the screen
        host.click(v(pm._paudio.getObject()));
        // The count is 2 because the same process logs each ready event.
        assertTrue(host.runUntil(() -> logs("Player_Ready") == 2, 5000));
        assertEquals("https://www.media-host.example/audios/motiva/104", audio._url_audio);
        assertTrue(state(), state().startsWith("011 "));
        // Back, like Fechar, finishes the screen and returns to main.
        host.back();
        assertTrue(host.front() instanceof main);
    }

    @Test
    public void anAudioWithNoFileTellsAndDisablesTheButtons() throws Exception {
        pagemain pm = open();
        // Points the served data at an empty temp directory, so the audio request gets HTTP 404.
        // The finally block clears the property so later tests see the normal data.
        System.setProperty("cartao.serverdata", Files.createTempDirectory("nodata").toString());
        try {
            host.click(v(pm._paudio.getObject()));
            assertTrue(host.runUntil(() -> logs("Player Error: HTTP 404") == 1, 5000));
        } finally {
            System.clearProperty("cartao.serverdata");
        }
        assertEquals("Áudio não disponível no momento!", ShadowToast.getTextOfLatestToast());
        // All three buttons stay disabled, and the seek bar keeps Android's default maximum of 100
        // because no duration was ever set.
        assertEquals("000 0 0/100 00:00", state());
        close();
    }

    @Test
    public void audioTimeAndLeaveRules() throws Exception {
        // Minutes and seconds are truncated to whole seconds and minutes do not wrap into hours:
        // 999 gives 00:00, 65000 gives 01:05, 720000 gives 12:00.
        assertEquals("00:00", audio._formatatempo(999));
        assertEquals("00:59", audio._formatatempo(59999));
        assertEquals("01:05", audio._formatatempo(65000));
        assertEquals("12:00", audio._formatatempo(720000));
        pagemain pm = open();
        host.click(v(pm._paudio.getObject()));
        host.run(500);
        // leaving while stopped keeps Stop off; leaving while playing shows it paused on return
        tap(audio.mostCurrent._btnstop.getObject());
        // Round one expects Play only ("100"). The Play tap at the end of the round makes round
        // two leave while playing, which comes back paused ("101").
        for (String expect : new String[]{"100", "101"}) {
            // Index 1 is the audio activity above main; stopping and restarting it is the
            // lifecycle of leaving the app and returning.
            host.stack.get(1).pause().stop();
            host.run(500);
            host.stack.get(1).restart().resume();
            host.run(300);
            assertTrue(state(), state().startsWith(expect + " "));
            tap(audio.mostCurrent._btnplay.getObject());
        }
    }

    @Test
    public void dicasShowsTheTipOfTheDayAsACardThatShares() throws Exception {
        // Gives the app a fixed device id to read at start.
        Settings.Secure.putString(Host.app().getContentResolver(), Settings.Secure.ANDROID_ID, "b14200bb");
        pagemain pm = open();
        menu(pm, "Dicas");
        // Dicas opens and hands over to cartao2 within 2.5 simulated seconds.
        host.run(2500);
        assertTrue(host.front() instanceof cartao2);
        // Only main and cartao2 remain, because dicas finished itself.
        assertEquals(2, host.stack.size()); // dicas finished
        cartao2 c = (cartao2) host.front();
        int day = DateTime.GetDayOfMonth(DateTime.getNow());
        // Both card values come from the day of month, e.g. on the 17th the image is "17.jpg" and
        // the number is 17.
        assertEquals(day + ".jpg", starter._cardimage);
        assertEquals(day, starter._cardnumber);
        assertEquals("Dicas", text(c._lbtipo.getObject()));
        assertEquals(funcoes._getdailyphrase(c.activityBA), text(c._lbtxtmensagem.getObject()));
        assertEquals("", text(c._lbautor.getObject()));
        // outside records intents sent out of the app; clearing it makes index 0 the share intent.
        host.outside.clear();
        tap(c._btnshare.getObject());
        Intent i = host.outside.get(0);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        // The shared card image goes out as a content URI from the app's provider, not as a file
        // path.
        assertEquals("content://br.com.as2.cartaomotivacao.provider/shared/cartaomensagem.jpg",
                String.valueOf(i.getParcelableExtra(Intent.EXTRA_STREAM)));
        close();
    }

    @Test
    public void assinaturaShowsTheTermsAndThePurchaseEndsUnpaid() throws Exception {
        pagemain pm = open();
        menu(pm, "Remover Anúncios");
        assinatura s = (assinatura) host.front();
        TextView terms = (TextView) s._lbtermos.getObject();
        // The terms label shows the licence text that pagemain provides.
        assertEquals(pm._texto_licenca(), terms.getText().toString());
        // the whole text fits in the label, and the scroll panel holds the label
        assertTrue(terms.getHeight() >= terms.getLineCount() * terms.getLineHeight());
        // The scroll panel is taller than the label and the label is taller than the visible
        // scroll view, so the terms have to scroll.
        assertTrue(s._scvtermos.getPanel().getHeight() > terms.getHeight() && terms.getHeight() > s._scvtermos.getHeight());
        host.outside.clear();
        host.click(Host.find(s.getWindow().getDecorView(), "Comprar"));
        // Billing cannot start in this environment. The result is a toast, no intent leaves the
        // app, ads stay locked and the screen stays open.
        assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
        assertTrue(host.outside.isEmpty());
        assertEquals(0, starter._adsunlocked);
        assertSame(s, host.front());
        close();
        // Opened again to check that back also closes it.
        menu(pm, "Remover Anúncios");
        host.back();
        assertTrue(host.front() instanceof main);
    }

    @Test
    public void aberturaShowsPageAberturaAndFinishes() throws Exception {
        pagemain pm = open();
        // Only the main page is on the B4X page stack before the call.
        assertEquals(1, b4xpages._getpagesmanager(main.processBA)._stacksize);
        pm._clvmenu_itemclick(0, 110); // the menu value that starts abertura
        host.run(500);
        // Value 110 leaves no new activity behind: the activity stack stays at main alone.
        assertTrue(host.front() instanceof main);
        assertEquals(1, host.stack.size());
        // Abertura is shown as a second B4X page inside main, and its root view is visible.
        assertEquals(2, b4xpages._getpagesmanager(main.processBA)._stacksize);
        assertTrue(v(main._mainpage._aberturapage._root.getObject()).isShown());
    }

    @Test
    public void msgerroShowsTheMessageAndTheLogWithTheStackTraceAndCloses() throws Exception {
        open();
        // This line has to appear in the report, which reads the app's log buffer.
        Common.LogImpl("", "antes do erro", 0);
        host.run(100);
        StringWriter trace = new StringWriter();
        // A real stack trace, whose frames name this test class, is checked on the screen below.
        new IllegalStateException("falha de teste").printStackTrace(new PrintWriter(trace));
        starter._application_error(new B4AException(), trace.toString()); // as the runtime calls it
        host.run(300);
        msgerro m = (msgerro) host.front();
        TextView log = (TextView) m._lblog.getObject();
        String shown = log.getText().toString();
        // The report starts with the apology line, followed by the buffered log.
        assertTrue(shown.startsWith("Desculpe, o aplicativo encontrou um erro inesperado.\n"));
        assertTrue(shown.contains("antes do erro\n"));
        assertTrue(shown.contains("java.lang.IllegalStateException: falha de teste\n\tat br.com.as2.cartaomotivacao.ScreensTest."));
        // The log label is tall enough for all its lines, and like the terms it is longer than the
        // scroll view that holds it.
        assertTrue(log.getHeight() >= log.getLineCount() * log.getLineHeight());
        assertTrue(m._scvlog.getPanel().getHeight() > log.getHeight() && log.getHeight() > m._scvlog.getHeight());
        close();
    }
}
