/*
 * Checks the app's start sequence, the splash's time-of-day rules, and how the B4A runtime
 * dispatches events to subs, waiting resumable subs and Sleep. Tests pin the clock through
 * DateTime.fixedNow, and realClock resets it after each one. Each test builds its own Host and
 * runs it by simulated milliseconds.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Today at the given hour and minute; seconds and milliseconds are kept from the current time.
     */
    private static long at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    @After
    public void realClock() {
        // Clears the fixed clock so a pinned time never leaks into the next test.
        DateTime.fixedNow = null;
    }

    /** The user opens the app: starter, splash, then Page_Main with a message typing itself and 8 cards. */
    @Test
    public void startShowsSplashThenMainPage() {
        Host host = new Host();
        // 17:59 is still afternoon, which gives the status bar colour RGB(0, 172, 230).
        DateTime.fixedNow = at(17, 59);
        host.launch(300);
        assertNotNull(starter.processBA);
        b4xmainpage mp = main._mainpage;
        assertEquals(View.VISIBLE, mp._psplash.getObject().getVisibility());
        assertEquals(Colors.RGB(0, 172, 230), starter._statusbar_color);
        assertEquals(1, b4xpages._getpagesmanager(main.processBA)._stacksize);
        host.run(1500);
        // Page_Main shows; a first run shows the onboarding over it, which back closes.
        assertEquals(2, b4xpages._getpagesmanager(main.processBA)._stacksize);
        host.back();
        host.back();
        assertEquals(1, b4xpages._getpagesmanager(main.processBA)._stacksize);
        // The next start goes straight to Page_Main, which types its featured message.
        host.relaunch(1800);
        pagemain page = main._mainpage._mainpage;
        String typed = page._lbmsg1.getText();
        // The label holds a strict prefix of the full text, so typing is under way.
        assertTrue(typed.length() < page._fulltext.length() && page._fulltext.startsWith(typed));
        assertEquals("", page._lbautor1.getText());
        // Waits up to 20 simulated seconds for typing to finish and the author to appear.
        host.runUntil(() -> page._lbmsg1.getText().equals(page._fulltext) && page._lbautor1.getText().length() > 0, 20000);
        assertEquals(page._authortext, page._lbautor1.getText());
        assertFalse(page._lbreflexao.getText().isEmpty());
        assertEquals("Motivação e Otimismo", page._actionbar._titlelabel.getText());
        assertEquals(8, page._clvcartoes._getsize());
        for (int i = 0; i < 8; i++)
            assertTrue(firstText((ViewGroup) page._clvcartoes._getpanel(i).getObject()).length() > 0);
    }

    /**
     * Depth-first search that returns the first non-empty TextView text, or "" when none is found.
     */
    private static String firstText(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            String t = v instanceof TextView ? ((TextView) v).getText().toString() : v instanceof ViewGroup ? firstText((ViewGroup) v) : "";
            if (!t.isEmpty())
                return t;
        }
        return "";
    }

    /** The splash's night images start at 18:00; 0-11 is morning, 12-17 afternoon. */
    @Test
    public void timeOfDayBoundaries() throws Exception {
        Host host = new Host();
        DateTime.fixedNow = at(18, 0);
        host.launch(300);
        // 18:00 already gives the night status bar colour.
        assertEquals(Colors.RGB(0, 77, 130), starter._statusbar_color);
        b4xmainpage mp = main._mainpage;
        // Each row is {hour, minute, expected value}: 11:59 gives 0, 12:00 gives 1, 17:59 gives 1,
        // 18:00 gives 2.
        int[][] cases = {{0, 0, 0}, {11, 59, 0}, {12, 0, 1}, {17, 59, 1}, {18, 0, 2}, {23, 59, 2}};
        for (int[] c : cases) {
            DateTime.fixedNow = at(c[0], c[1]);
            mp._updatetimeofday();
            assertEquals(c[0] + ":" + c[1], c[2], mp._timeofday);
        }
    }

    /** Subs are found by lower-case name; a waiting resumable sub takes its event first; Sleep resumes later. */
    @Test
    public void eventsWaitForAndSleep() {
        Host host = new Host();
        host.launch(300);
        int before = starter._logbuffer.getLength();
        // The mixed-case name reaches the lower-case sub, which returns "" and appends the 3 bytes
        // to the buffer.
        assertEquals("", starter.processBA.raiseEvent(null, "LogCat_LogCatData", "abc".getBytes(), 3));
        assertEquals(before + 3, starter._logbuffer.getLength());
        // An unknown sub returns null.
        assertNull(starter.processBA.raiseEvent(null, "no_such_sub"));
        final Object[] got = new Object[2];
        BA.ResumableSub rs = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
                // state is the resumable sub's own counter, so the first resume fills got[0] and
                // the second fills got[1]. A null result marks a resume from Sleep.
                got[state++] = result == null ? "slept" : result[0];
            }
        };
        Object sender = new Object();
        // The waiting sub only takes the event when it comes from this sender.
        Common.WaitFor("logcat_logcatdata", starter.processBA, rs, sender);
        starter.processBA.raiseEvent(new Object(), "logcat_logcatdata", "x".getBytes(), 1);
        // An event from another sender does not reach the waiting sub.
        assertNull(got[0]);
        int len = starter._logbuffer.getLength();
        starter.processBA.raiseEvent(sender, "logcat_logcatdata", "y".getBytes(), 1);
        assertEquals("y".getBytes()[0], ((byte[]) got[0])[0]);
        // The event from the awaited sender goes to the waiting sub in place of the normal one, so
        // the buffer does not grow.
        assertEquals(len, starter._logbuffer.getLength());
        Common.Sleep(starter.processBA, rs, 500);
        host.run(400);
        // At 400 ms the 500 ms sleep has not ended; by 600 ms it has.
        assertNull(got[1]);
        host.run(200);
        assertEquals("slept", got[1]);
    }
}
