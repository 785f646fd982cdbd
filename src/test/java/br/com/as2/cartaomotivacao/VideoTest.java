/*
 * Robolectric tests that drive the app's video screen through the Host harness and check what the
 * user would see. Each test calls open() first: it sets the host field that every other helper
 * uses, then lands on the video activity. Results are read back from log lines tagged B4A, the
 * enabled flags of the four player buttons, the latest toast, recorded analytics events and the
 * intents collected in host.outside. The tests also write static fields of video and starter
 * directly, such as _shareready and _videonumber, to reach branches without a real download. The
 * cartao.serverdata property is set only inside a try that clears it again.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** The video screen, its daily video and its share panel and targets. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private Host host;
    /**
     * The day of the month as plain digits, for example 7 gives "7" and not "07". It is compared
     * with the last segment of the video URL and with the value stored under num_video.
     */
    private final String day = String.valueOf(DateTime.GetDayOfMonth(DateTime.getNow()));

    /** Launches the app, leaves the onboarding and presses the main page's video button ("Assistir"). */
    private video open() {
        host = new Host();
        host.launch(3000);
        // Presses Back at most three times, and only while the B4XPages stack holds more than one
        // page, so the onboarding pages are left without risking an endless loop.
        for (int i = 0; i < 3 && b4xpages._getpagesmanager(main.processBA)._stacksize > 1; i++)
            host.back();
        host.click(Host.find(host.front().getWindow().getDecorView(), "Assistir"));
        // The "Player" prefix also matches "Player Error" lines, so open() returns once the player
        // has either become ready or failed. The offline test depends on this.
        assertTrue(host.runUntil(() -> host.front() instanceof video && logs("Player") > 0, 8000));
        return video.mostCurrent;
    }

    /**
     * Counts log lines by prefix, so "Player" counts "Player_Ready", "Player_Complete" and "Player
     * Error: ..." lines alike.
     */
    private static long logs(String start) {
        return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith(start)).count();
    }

    private void tap(ViewWrapper<?> w) {
        host.click(w.getObject());
    }

    /** Enabled flags of Play, Pause, Stop and Share as "1"/"0". */
    private static String buttons() {
        // The order is Play, Pause, Stop, Share. "0110" means playing (Pause and Stop enabled),
        // "1010" means paused, and "1001" means stopped or finished (Play and Share enabled).
        video v = video.mostCurrent;
        StringBuilder sb = new StringBuilder();
        for (ViewWrapper<?> b : new ViewWrapper<?>[]{v._btnplay, v._btnpause, v._btnstop, v._btnshare})
            sb.append(b.getObject().isEnabled() ? '1' : '0');
        return sb.toString();
    }

    private static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        // Resets the toasts after reading, so the next call sees only toasts shown after this one.
        ShadowToast.reset();
        return t;
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // On true, installs a connected Wi-Fi network. On false, sets no active network, which is
        // how the app's offline branches are reached.
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static boolean events(String name) {
        // Requires a space after the name, so "PostVideo_Share" does not also match an event whose
        // name merely starts with it.
        return FirebaseAnalyticsWrapper.events.stream().anyMatch(e -> e.startsWith(name + " "));
    }

    @Test
    public void playsTheDaysVideoAndItsButtonsFollowThePlayer() {
        video v = open();
        assertEquals("https://www.media-host.example/videos/motiva/" + day, video._url_mp4);
        assertEquals(1, logs("Player_Ready"));
        // Once the player is ready it is already playing, with Play and Share disabled.
        assertEquals("0110", buttons());
        host.run(500);
        int pos = video._player.getPosition();
        assertTrue(pos > 0);
        tap(v._btnpause);
        assertEquals("1010", buttons());
        // The position is read again after the pause, because playback advanced between the first
        // read and the tap.
        pos = video._player.getPosition();
        host.run(500);
        assertEquals(pos, video._player.getPosition());
        tap(v._btnplay);
        assertEquals("0110", buttons());
        assertTrue(video._player.getPosition() > pos);
        tap(v._btnstop);
        assertEquals("1001", buttons());
        // Stop rewinds to zero, unlike Pause, which keeps the position (checked above).
        assertEquals(0, video._player.getPosition());
        tap(v._btnplay);
        assertTrue(host.runUntil(() -> logs("Player_Complete") > 0, 8000));
        // Gives the completion handler time to update the buttons and show the toast before they
        // are checked.
        host.run(300);
        assertEquals("1001", buttons());
        assertEquals("Compartilhe este vídeo no Whatsapp, Facebook, Instagram, Twitter...", toast());
        tap(v._btnplay); // after the end Play starts again from the start
        assertEquals("0110", buttons());
        assertTrue(video._player.getPosition() < 1000);
        host.click(Host.find(v.getWindow().getDecorView(), "Fechar"));
        assertTrue(host.front() instanceof main);
        pos = video._player.getPosition();
        host.run(500);
        // Closing returns to main, and the video activity's pause stops playback: the position
        // stays the same over 500 ms.
        assertEquals("pausing the Activity pauses the player", pos, video._player.getPosition());
        assertEquals(day, starter._keyvaluestore._get("num_video"));
    }

    @Test
    public void absentVideoAndOfflineBranches() throws Exception {
        java.io.File empty = Files.createTempDirectory("nodata").toFile();
        // Points the server data at an empty temporary directory, so the day's video is answered
        // with HTTP 404 instead of being played.
        System.setProperty("cartao.serverdata", empty.getPath());
        try {
            video v = open();
            assertEquals(0, logs("Player_Ready"));
            assertEquals(1, logs("Player Error: HTTP 404"));
            // After the 404 error the buttons still show the playing state "0110", so Stop is
            // pressed before Share.
            assertEquals("0110", buttons());
            tap(v._btnstop);
            tap(v._btnshare);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("Gerando vídeo para compartilhar...", shadowOf((android.app.ProgressDialog) d).getMessage().toString());
            // Exactly one failure line is expected for the current URL: the share download is
            // tried once and not retried.
            assertTrue(host.runUntil(() -> logs("Falha download video: " + video._url_mp4) == 1, 5000));
            assertFalse(d.isShowing());
            assertFalse(video._sharepanelopen || video._shareready);
            assertTrue(events("DownVideo"));

            online(false);
            host.click(Host.find(v.getWindow().getDecorView(), "Próx."));
            // Both the next and previous buttons refuse to change video while offline.
            assertEquals("Por favor, conecte-se à internet...", toast());
            host.click(Host.find(v.getWindow().getDecorView(), "Ant."));
            assertEquals("Por favor, conecte-se à internet...", toast());
            tap(v._btnshare);
            assertEquals("Sem conexão de internet!", toast());
            assertFalse(video._sharepanelopen);
            assertEquals("1001", buttons());
            // Still one error line: the offline taps loaded no new video.
            assertEquals(1, logs("Player Error"));
        } finally {
            // Cleared in finally, so a failing assertion cannot leave the empty data directory in
            // place for other tests.
            System.clearProperty("cartao.serverdata");
        }
        online(true);
        // From day 15, "Próx." must load 16 and "Ant." must go back to 15, which shows the URL is
        // built from _videonumber and not from today's date.
        starter._videonumber = "15"; // as on the 15th
        video._shareready = true;
        host.click(Host.find(host.front().getWindow().getDecorView(), "Próx."));
        assertEquals("https://www.media-host.example/videos/motiva/16", video._url_mp4);
        assertFalse("the next video is downloaded before it is shared", video._shareready);
        assertEquals("0110", buttons());
        // The count is 1 here because the 404 part of this test logged no Player_Ready line.
        assertTrue(host.runUntil(() -> logs("Player_Ready") == 1, 5000));
        host.click(Host.find(host.front().getWindow().getDecorView(), "Ant."));
        assertEquals("https://www.media-host.example/videos/motiva/15", video._url_mp4);
        assertTrue(host.runUntil(() -> logs("Player_Ready") == 2, 5000));
    }

    @Test
    public void shareDownloadsThenOpensAndClosesThePanel() {
        video v = open();
        tap(v._btnstop);
        tap(v._btnshare);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Gerando vídeo para compartilhar...", shadowOf((android.app.ProgressDialog) d).getMessage().toString());
        // The share file's name is a hidden string (empty here): the download arrives but cannot be written
        // under it, the error reaches Application_Error and the error report opens.
        assertTrue(host.runUntil(() -> host.front() instanceof msgerro, 8000));
        // The error report screen shows the exception's name, which proves the write failure
        // reached Application_Error.
        assertTrue(host.screen().contains("FileNotFoundException"));
        assertFalse(video._shareready || video._sharepanelopen);
        host.back();
        assertSame(v, host.front());
        assertFalse(d.isShowing()); // the pause took the progress dialog away
        starter._fileprovider._sharedfolder = "/dev/full"; // storage full: the copy fails part way, a failed download
        tap(v._btnshare);
        assertTrue(host.runUntil(() -> logs("Falha download video: ") == 1, 5000));
        assertSame(v, host.front());
        assertFalse(video._shareready || ShadowDialog.getLatestDialog().isShowing());

        video._shareready = true; // as after a download that was written: no second download
        tap(v._btnshare);
        // Gives the share panel time to appear after the press.
        host.run(2000);
        assertTrue(video._sharepanelopen && v._pnlbotoes2.getObject().getVisibility() == View.VISIBLE);
        assertEquals("FECHAR", v._lbcompartilhavideo.getObject().getText().toString());
        for (ViewWrapper<?> b : new ViewWrapper<?>[]{v._btnwhats, v._btninsta, v._btnface, v._btntwitter, v._btnshare2})
            assertEquals(View.VISIBLE, b.getObject().getVisibility());
        // A second press on Share closes the panel again: the same button toggles it, and its
        // label switches between FECHAR and COMPARTILHAR.
        tap(v._btnshare);
        assertFalse(video._sharepanelopen);
        assertEquals("COMPARTILHAR", v._lbcompartilhavideo.getObject().getText().toString());
        assertNotEquals(View.VISIBLE, v._pnlbotoes2.getObject().getVisibility());
        assertTrue(events("DownVideo"));
    }

    /** Presses a share target; returns the one share intent it started, or null. */
    private Intent share(ViewWrapper<?> b) {
        // Cleared first, so only an intent started by this tap is counted.
        host.outside.clear();
        tap(b);
        // One press may start at most one activity. A second intent would mean a target fired
        // twice.
        assertTrue(host.outside.size() <= 1);
        Intent i = host.outside.isEmpty() ? null : host.outside.get(0);
        if (i != null) {
            assertEquals(Intent.ACTION_SEND, i.getAction());
            assertEquals("video/*", i.getType());
            // String.valueOf turns a missing stream extra into "null", so a send intent without a
            // stream fails this check.
            assertEquals("content://br.com.as2.cartaomotivacao.provider/shared/",
                    String.valueOf(i.getParcelableExtra(Intent.EXTRA_STREAM)));
        }
        return i;
    }

    @Test
    public void shareTargetsStartSendIntentsOrTellWhyNot() throws Exception {
        video v = open();
        tap(v._btnstop);
        video._shareready = true;
        tap(v._btnshare);
        host.run(2000);
        // From here on, starting an activity that nothing on the device handles throws
        // ActivityNotFoundException. This is what sends the targets into their "cannot share"
        // toasts while nothing is installed.
        shadowOf(Host.app()).checkActivities(true);
        // nothing installed: each direct target tells it cannot share
        assertNull(share(v._btninsta));
        assertEquals("Compartilhamento direto não disponível!\nContate nosso suporte.", toast());
        assertNull(share(v._btnface));
        assertEquals("Não foi possível compartilhar diretamente via Facebook!\nTente o botão Compartilhar", toast());
        assertNull(share(v._btntwitter));
        assertEquals("Compartilhamento direto não disponível!\nContate nosso suporte.", toast());
        assertNull(share(v._btnshare2));
        assertEquals("Compartilhamento direto não disponível!\nContate nosso suporte.", toast());

        // another app (a short name) takes videos; WhatsApp missing: the dialog, "Sim" shares once through any app
        Host.install("a.b/a.b.S", "video/*", false);
        assertNull(share(v._btnwhats));
        android.app.AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("WhatsApp não encontrado!", shadowOf(dlg).getTitle().toString());
        // Presses "Sim" on the WhatsApp-missing dialog. That should start exactly one send intent
        // with no component, so any app can take it.
        dlg.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(300);
        assertEquals(1, host.outside.size());
        assertNull(host.outside.get(0).getComponent());
        assertNull(share(v._btntwitter).getComponent()); // no Twitter app: the plain intent goes to any app
        // Facebook names its component explicitly, so the newly installed generic app does not
        // help it, unlike Twitter's plain intent.
        assertNull(share(v._btnface)); // its fixed default component is not installed
        assertEquals("Não foi possível compartilhar diretamente via Facebook!\nTente o botão Compartilhar", toast());

        Host.install("com.whatsapp/com.whatsapp.Send", "video/*", true);
        Host.install("com.instagram.android/com.instagram.android.Share", "video/*", false);
        Host.install("com.facebook.katana/com.facebook.katana.Share", "video/*", false);
        Host.install("com.twitter.android/com.twitter.android.Compose", "video/*", false);
        // flattenToShortString drops the repeated package, so com.whatsapp/com.whatsapp.Send reads
        // "com.whatsapp/.Send".
        assertEquals("com.whatsapp/.Send", share(v._btnwhats).getComponent().flattenToShortString());
        // Instagram is targeted by package only, with no component, so getPackage is compared
        // instead.
        assertEquals("com.instagram.android", share(v._btninsta).getPackage());
        assertEquals("com.facebook.katana/.Share", share(v._btnface).getComponent().flattenToShortString());
        assertEquals("com.twitter.android/.Compose", share(v._btntwitter).getComponent().flattenToShortString());
        assertNull(share(v._btnshare2).getComponent());
        // Only these three events are required. The Instagram and Twitter presses are not checked
        // for analytics.
        for (String e : new String[]{"PostVideo_Whatsapp", "PostVideo_Facebook", "PostVideo_Share"})
            assertTrue(e, events(e));
    }

    @Test
    public void backClosesThePanelThenTheScreen() {
        video v = open();
        tap(v._btnstop);
        video._shareready = true;
        tap(v._btnshare);
        host.run(1000);
        assertTrue(video._sharepanelopen);
        // The first Back only closes the open share panel and resets its label, leaving the video
        // screen in front.
        host.back();
        assertFalse(video._sharepanelopen);
        assertEquals("COMPARTILHAR", v._lbcompartilhavideo.getObject().getText().toString());
        assertSame(v, host.front());
        // With the panel closed, Back leaves the video screen.
        host.back();
        assertTrue(host.front() instanceof main);
    }
}
