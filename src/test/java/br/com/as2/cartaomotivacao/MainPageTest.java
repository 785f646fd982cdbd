/*
 * Drives the app's main page through Robolectric with native graphics, using each control as a
 * user would. open() makes a fresh Host, launches, backs out of up to three stacked pages so only
 * Page_Main is left, and returns the pagemain instance that main holds. The other helpers find
 * views, read and answer the showing dialog, and read the last intent Host recorded as leaving the
 * app. Assertions read the page's fields, the starter's key-value store and those intents, so
 * every test must call open() first to set host.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Page_Main (pagemain): each control used as a user would, in the app started from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainPageTest {
    /**
     * Button ids for AlertDialog.getButton; tests pass them to answer() and compare them to decide
     * which stored outcome each answer must produce.
     */
    private static final int YES = AlertDialog.BUTTON_POSITIVE, LATER = AlertDialog.BUTTON_NEUTRAL, NO = AlertDialog.BUTTON_NEGATIVE;
    /**
     * Prefix of the store links the app opens; tests append a package name and compare the result
     * with the data string of the last outside intent.
     */
    private static final String MARKET = "market://details?id=";
    /**
     * Set only by open(); the helpers that click, run the looper or read outside intents all use
     * it, so they fail before open() has run.
     */
    private Host host;

    /** A new process from the launcher; back closes a first-run onboarding. */
    private pagemain open() {
        // A new Host per call, while the starter's store keeps its values, which the badge and
        // rate-prompt tests rely on when they call open() again.
        host = new Host();
        // Gives the launch 2500 ms before the page stack is checked.
        host.launch(2500);
        // At most three backs, stopping as soon as the B4XPages stack holds one page; on a first
        // run this closes the onboarding page that sits over Page_Main.
        for (int i = 0; i < 3 && pages() > 1; i++)
            host.back();
        // Lets work queued by the last back finish before the page is handed to the test.
        host.run(300);
        return main._mainpage._mainpage;
    }

    private static int pages() {
        // Depth of the B4XPages stack: 1 means only Page_Main, 2 means one page such as
        // Page_Abertura on top of it.
        return b4xpages._getpagesmanager(main.processBA)._stacksize;
    }

    private static View v(Object o) {
        return (View) o;
    }

    private static View refreshIcon(pagemain pm) {
        // Scans the action bar panel and keeps the last ImageView child, which the tests use as
        // the refresh icon; the result is null if the bar holds none.
        ViewGroup bar = pm._pnlab.getObject();
        View r = null;
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageView)
                r = bar.getChildAt(i);
        return r;
    }

    private static Bitmap shown(ImageView iv) {
        // Assumes a BitmapDrawable; any other drawable type throws ClassCastException and fails
        // the test.
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    private static Bitmap asset(String name) throws Exception {
        // Decodes a bundled asset so Bitmap.sameAs can compare it pixel by pixel with what a view
        // shows.
        return BitmapFactory.decodeStream(Host.app().getAssets().open(name));
    }

    private static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog still showing counts, so a dismissed one reads as null and a test can
        // assert that no prompt is up.
        return d != null && d.isShowing() ? d : null;
    }

    private static String title() {
        // Throws NullPointerException when no dialog is showing, which fails the test at that
        // line.
        return shadowOf(dialog()).getTitle().toString();
    }

    private void answer(int which) {
        // Runs 300 ms after the click so the button's handler finishes before the next assertion.
        dialog().getButton(which).performClick();
        host.run(300);
    }

    private Intent last() {
        // Throws IndexOutOfBoundsException when nothing has left the app yet.
        return host.outside.get(host.outside.size() - 1);
    }

    private void menu(pagemain pm, String label) {
        // Opens the drawer first, then clicks the first menu row whose panel contains the label,
        // failing the test if none does.
        host.click(v(pm._homebutton.getObject()));
        for (int i = 0; i < pm._clvmenu._getsize(); i++)
            if (Host.find(v(pm._clvmenu._getpanel(i).getObject()), label) != null) {
                // Clicks the raw list item's panel, the view a row tap lands on, not the inner
                // label.
                host.click(v(pm._clvmenu._getrawlistitem(i).Panel.getObject()));
                return;
            }
        throw new AssertionError("no menu item " + label);
    }

    /** Taps view (the interstitial shows at once, or not), checks the card screen, goes back. */
    private void openCard(View view, String text, String author, String image, boolean adShown) {
        // Read from main each time so it follows whichever page instance is current.
        pagemain pm = main._mainpage._mainpage;
        // The interstitial must be loaded before the tap; afterwards getReady() is false only if
        // the ad was shown, which is compared with adShown.
        assertTrue(pm._interstitialad.getReady());
        view.performClick();
        assertEquals(adShown, !pm._interstitialad.getReady());
        // The card loads asynchronously, so this waits up to 5000 ms for cartao2 to be in front
        // with its message filled.
        host.runUntil(() -> host.front() == cartao2.mostCurrent && cartao2.mostCurrent._lbtxtmensagem.getText().length() > 0, 5000);
        assertEquals(text, cartao2.mostCurrent._lbtxtmensagem.getText());
        assertEquals(author, cartao2.mostCurrent._lbautor.getText());
        // The card's image name comes from the value passed as image plus .jpg, e.g. an image
        // value of 3 expects 3.jpg.
        assertEquals(image + ".jpg", starter._cardimage);
        host.run(1500);
        host.back();
        // Waits up to 3000 ms for a new interstitial to load, so a following openCard finds it
        // ready again.
        host.runUntil(() -> pm._interstitialad.getReady(), 3000);
        assertTrue(host.front() instanceof main);
    }

    @Test
    public void featuredMessageOpensItsCardAlsoWhileTypingAndEverySecondOpeningShowsTheInterstitial() {
        pagemain pm = open();
        // The refresh starts typing the message: timer1 runs and lbmsg1 holds only part of
        // fulltext, so the first tap lands mid-typing.
        host.click(refreshIcon(pm));
        String text = pm._fulltext, author = pm._authortext, image = String.valueOf(pm._pnlmsg1.getTag());
        assertTrue(pm._timer1.getEnabled() && pm._lbmsg1.getText().length() < text.length() && author.length() > 0);
        // First opening in the session: no interstitial.
        openCard(v(pm._pnlmsg1.getObject()), text, author, image, false);
        // Opening the card stopped the typing timer and the label now holds the whole text and
        // author.
        assertFalse(pm._timer1.getEnabled());
        assertEquals(text, pm._lbmsg1.getText());
        assertEquals(author, pm._lbautor1.getText());
        assertEquals("Motivação", starter._cardtype);
        // Second opening shows the interstitial, so openings alternate between no ad and ad.
        openCard(v(pm._pnlmsg1.getObject()), text, author, image, true);
    }

    @Test
    public void eachCardOpensWithItsTextAuthorAndImage() {
        pagemain pm = open();
        // Card 0 is the first opening (no ad) and card 5 the second (ad), hence i == 5 as adShown.
        for (int i : new int[]{0, 5}) {
            // Each list panel's first child is the card; its children 1 and 2 are the message and
            // author TextViews, and cardorderb gives the image name for that position.
            ViewGroup card = (ViewGroup) ((ViewGroup) pm._clvcartoes._getpanel(i).getObject()).getChildAt(0);
            openCard(v(pm._clvcartoes._getrawlistitem(i).Panel.getObject()), ((TextView) card.getChildAt(1)).getText().toString(),
                    ((TextView) card.getChildAt(2)).getText().toString(), String.valueOf(pm._cardorderb.Get(i)), i == 5);
        }
    }

    @Test
    public void refreshTypesAMessageAndReloadsTheAudioOnlineAndWarnsOffline() throws Exception {
        pagemain pm = open();
        // Each line holds an audio id, a tab and the audio text; the check below must match the
        // starter's audioid and the label against one whole line.
        java.util.List<String> audios = Files.readAllLines(new File("stubs/server/data/audiomsg/motiva.txt").toPath());
        // Two online refreshes, so refreshcount goes to 1 and then 2.
        for (int k = 1; k <= 2; k++) {
            refreshIcon(pm).performClick();
            // Right after the tap the audio label is cleared, typing has started and the count has
            // already risen.
            assertTrue(pm._lbaudio.getText().isEmpty() && pm._timer1.getEnabled() && pm._refreshcount == k);
            // Waits up to 10 s for both the audio text to arrive and the typing to end.
            assertTrue(host.runUntil(() -> pm._lbaudio.getText().length() > 0 && !pm._timer1.getEnabled(), 10000));
            assertTrue(audios.contains(starter._audioid + "\t" + pm._lbaudio.getText()));
            assertEquals(pm._fulltext, pm._lbmsg1.getText());
            assertEquals(pm._authortext, pm._lbautor1.getText());
        }
        // With no active network the app sees no connection.
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String text = pm._fulltext, audio = pm._lbaudio.getText();
        host.click(refreshIcon(pm));
        // Offline, the refresh shows a no-connection dialog instead, and after confirming, count,
        // text and audio stay as they were.
        assertEquals("Sem conexão!", title());
        answer(YES);
        assertEquals(2, pm._refreshcount); // not a developer device: nothing refreshed
        assertEquals(text, pm._fulltext);
        assertEquals(audio, pm._lbaudio.getText());
    }

    /** receiverjobs.LoadAudio, called as Page_Main calls it: the last matching row wins; an unknown id empties the label. */
    @Test
    public void loadAudioTakesTheLastRowAndEmptiesTheLabelOnAnUnknownId() throws Exception {
        pagemain pm = open();
        LabelWrapper lb = pm._lbaudio;
        // Id 7 appears twice, so the last row wins and the label must read segunda, not primeira.
        File data = Files.createTempDirectory("audiomsg").toFile();
        new File(data, "audiomsg").mkdirs();
        Files.writeString(new File(data, "audiomsg/motiva.txt").toPath(), "7\tprimeira\n8\toutra\n7\tsegunda\n");
        // The property points at the temporary directory only for these calls; finally clears it
        // so later tests are not affected.
        System.setProperty("cartao.serverdata", data.getPath());
        try {
            // CallSubDelayed3 queues LoadAudio with the label and id as its two arguments, so the
            // result appears only after the looper runs, hence runUntil.
            Common.CallSubDelayed3(pm.ba, receiverjobs.getObject(), "LoadAudio", lb, 7);
            assertTrue(host.runUntil(() -> lb.getText().equals("segunda"), 5000));
            // 999 matches no row.
            Common.CallSubDelayed3(pm.ba, receiverjobs.getObject(), "LoadAudio", lb, 999);
            assertTrue(host.runUntil(() -> lb.getText().isEmpty(), 5000));
        } finally {
            System.clearProperty("cartao.serverdata");
        }
    }

    @Test
    public void drawerOpensAndClosesAndEachItemDoesItsJob() throws Exception {
        pagemain pm = open();
        ImageView home = (ImageView) pm._homebutton.getObject();
        host.click(home);
        // The home button toggles the drawer and swaps its icon between the close and menu images.
        assertTrue(pm._drawer._getopen() && asset("ic_close_white_24dp.png").sameAs(shown(home)));
        assertNull(Host.find(v(pm._drawer._getleftpanel().getObject()), "Dicas")); // not a developer device
        host.click(home);
        assertFalse(pm._drawer._getopen() || !asset("ic_menu_white_24dp.png").sameAs(shown(home)));
        // Informativo pushes Page_Abertura; backing until one page remains returns to Page_Main
        // before the next item.
        menu(pm, "Informativo");
        assertEquals(2, pages()); // Page_Abertura over Page_Main
        while (pages() > 1)
            host.back();
        menu(pm, "Remover Anúncios");
        assertTrue(host.front() instanceof assinatura);
        host.back();
        menu(pm, "Avalie");
        assertEquals(MARKET + "br.com.as2.cartaomotivacao", last().getDataString());
        menu(pm, "Fale Conosco");
        // The mail intent travels inside EXTRA_INTENT of the outside intent; its subject joins app
        // name, version name and version code.
        Intent mail = last().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contato@empresa.example", mail.getDataString());
        assertEquals("Motivação e Otimismo 1.0 (1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        menu(pm, "Informações Técnicas");
        assertEquals("Informações Técnicas", title());
        android.util.DisplayMetrics dm = Host.app().getResources().getDisplayMetrics();
        // Built in the same format the dialog uses, e.g. a 320 by 470 screen at density 1.0 gives
        // "320 x 470, scale = 1.0 (160 dpi)".
        String size = dm.widthPixels + " x " + dm.heightPixels + ", scale = " + dm.density + " (" + dm.densityDpi + " dpi)";
        assertTrue(shadowOf(dialog()).getMessage().toString().contains(size));
        // Confirming mails the same information.
        answer(YES);
        mail = last().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(size));
        // The text after the logs header must be over 20 characters and its last 20 must appear in
        // the starter's log buffer.
        String logs = mail.getStringExtra(Intent.EXTRA_TEXT).split("LOGS DO APLICATIVO:\n")[1];
        assertTrue(logs.length() > 20 && starter._logbuffer.toString().contains(logs.substring(logs.length() - 20)));
        menu(pm, "Sobre");
        assertEquals("Créditos", title());
        answer(YES);
        // Answering no to the privacy dialog sends nothing outside, so the count of outside
        // intents must not change.
        int outs = host.outside.size();
        menu(pm, "Política");
        assertEquals("Política de Privacidade", title());
        answer(NO);
        assertEquals(outs, host.outside.size());
        menu(pm, "Política");
        answer(YES);
        assertEquals("https://policy.example/download/politicaapps.html", last().getDataString());
        main before = (main) host.front();
        menu(pm, "Reiniciar");
        host.run(1000);
        // Reiniciar destroys the current main and leaves a single new main on Host's stack,
        // showing Page_Main again.
        assertTrue(before.isDestroyed() && host.front() instanceof main && host.stack.size() == 1);
        assertTrue(host.screen(main._mainpage._mainpage).contains("lbmsg1"));
    }

    /** funcoes._check_device_developer knows the device's Android id: the menu shows Dicas first, which starts dicas. */
    @Test
    public void dicasShowsOnDeveloperDevicesAndStartsDicas() {
        // Set before launch so the developer check sees this Android id from the start.
        Settings.Secure.putString(Host.app().getContentResolver(), Settings.Secure.ANDROID_ID, "b14200bb");
        pagemain pm = open();
        host.click(v(pm._homebutton.getObject()));
        // On a developer device Dicas is row 0; tapping it starts dicas and closes the drawer.
        assertNotNull(Host.find(v(pm._clvmenu._getpanel(0).getObject()), "Dicas"));
        v(pm._clvmenu._getrawlistitem(0).Panel.getObject()).performClick();
        assertEquals(dicas.class.getName(), shadowOf(Host.app()).peekNextStartedActivity().getComponent().getClassName());
        assertFalse(pm._drawer._getopen());
    }

    /** The "new" badge shows while the stored video_dia is not today's day of the year. */
    @Test
    public void bottomBarStartsAudioScrollsAndStartsVideoHidingTheNewBadge() {
        pagemain pm = open();
        View bar = pm._pmenubottom.getObject();
        // A fresh store holds no video_dia, so both badge views show.
        assertTrue(pm._pnlnew.getObject().getVisibility() == View.VISIBLE && pm._lbnew.getObject().getVisibility() == View.VISIBLE);
        // Both the Ouvir button and the audio panel open the audio activity.
        for (View b : new View[]{Host.find(bar, "Ouvir"), pm._paudio.getObject()}) {
            host.click(b);
            assertTrue(host.front() instanceof audio);
            host.back();
        }
        // The first Ver tap scrolls scv1 down, the second brings it back to 0.
        host.click(Host.find(bar, "Ver"));
        assertTrue(pm._scv1.getScrollPosition() > 0);
        host.click(Host.find(bar, "Ver"));
        assertEquals(0, pm._scv1.getScrollPosition());
        host.click(Host.find(bar, "Assistir"));
        assertTrue(host.front() instanceof video);
        // Starting the video stores today's day of year as video_dia.
        assertEquals(DateTime.GetDayOfYear(DateTime.getNow()), starter._keyvaluestore._get("video_dia"));
        // The badge hides after a short delay, so 600 ms pass before checking.
        host.run(600);
        assertTrue(pm._pnlnew.getObject().getVisibility() == View.GONE && pm._lbnew.getObject().getVisibility() == View.GONE);
        host.back();
        assertEquals(View.GONE, open()._pnlnew.getObject().getVisibility());
        // Yesterday's day of year is never today's, e.g. on day 100 the store holds 99 and on 1
        // January it holds 365 or 366, so the badge shows again.
        starter._keyvaluestore._put("video_dia", DateTime.GetDayOfYear(DateTime.getNow() - DateTime.TicksPerDay));
        assertEquals(View.VISIBLE, open()._pnlnew.getObject().getVisibility());
    }

    /** _initdefaults stores lastrank (now) and avisorank; the prompt shows at start once lastrank is a day old. */
    @Test
    public void ratePromptShowsAfterADayAndStoresEachAnswer() {
        open();
        assertNull(dialog());
        // lastrank holds a time in milliseconds within one minute of now.
        assertTrue(Math.abs(DateTime.getNow() - (Long) starter._keyvaluestore._get("lastrank")) < 60000);
        assertEquals(true, starter._keyvaluestore._get("avisorank"));
        for (int which : new int[]{YES, LATER, NO}) {
            // Each round backdates lastrank by TicksPerDay and re-arms avisorank so the next open
            // shows the prompt.
            long old = DateTime.getNow() - DateTime.TicksPerDay;
            starter._keyvaluestore._put("lastrank", old);
            starter._keyvaluestore._put("avisorank", true);
            open();
            assertEquals("Avalie o Motivação e Otimismo", title());
            answer(which);
            // Only LATER keeps avisorank true and moves lastrank forward; YES and NO turn it off
            // and leave lastrank at old.
            assertEquals(which == LATER, starter._keyvaluestore._get("avisorank"));
            assertEquals(which == LATER, (Long) starter._keyvaluestore._get("lastrank") > old);
            // Only YES opens the store; the isEmpty check guards last(), since the Host made by
            // open() starts with no outside intents.
            assertEquals(which == YES, !host.outside.isEmpty() && (MARKET + "br.com.as2.cartaomotivacao").equals(last().getDataString()));
            open(); // Depois asks again a day later, the others never
            assertNull(dialog());
        }
    }

    @Test
    public void crossPromotionShowsOneOfFiveAppsAndOffersItsInstall() throws Exception {
        pagemain pm = open();
        assertEquals(View.VISIBLE, pm._pnlprop.getObject().getVisibility());
        // gppindex picks the asset the panel shows, e.g. index 3 shows gpp3.png.
        assertTrue(pm._gppindex >= 1 && pm._gppindex <= 5);
        assertTrue(asset("gpp" + pm._gppindex + ".png").sameAs(shown(pm._ivprop1.getObject())));
        assertEquals(pm._nome_app, pm._lbapp1.getText());
        // NO first, then YES, so exactly one store intent leaves the app.
        for (int which : new int[]{NO, YES}) {
            host.click(pm._pnlprop.getObject());
            assertEquals(pm._nome_app, title());
            answer(which);
        }
        assertEquals(1, host.outside.size());
        assertEquals(MARKET + pm._url_app, last().getDataString());
        java.util.List<String> ev = FirebaseAnalyticsWrapper.events;
        // Events are recorded as "name {key=value}" strings; each tap logs Prop_Click and only the
        // YES logs Prop_Intall, both keyed by the promoted app's url.
        assertEquals(2, ev.stream().filter(e -> e.equals("Prop_Click {" + pm._url_app + "=1}")).count());
        assertEquals(1, ev.stream().filter(e -> e.equals("Prop_Intall {" + pm._url_app + "=1}")).count());
    }

    /**
     * Back closes an open drawer; else the first press warns and the second leaves the app; its return counts anew.
     * The launcher in the same process shows Page_Main again.
     */
    @Test
    public void backClosesTheDrawerThenWarnsThenLeavesAndReopensOnPageMain() {
        pagemain pm = open();
        // With the drawer open, back only closes it and shows no toast.
        host.click(v(pm._homebutton.getObject()));
        host.back();
        assertFalse(pm._drawer._getopen());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Next back warns and stays on Page_Main.
        host.back();
        assertEquals("Pressione Voltar novamente para sair", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pages());
        // After a visit to Informativo and backing to one page, the warning counts anew: the next
        // back shows a second toast instead of leaving.
        menu(pm, "Informativo");
        while (pages() > 1)
            host.back();
        host.back();
        assertEquals(2, ShadowToast.shownToastCount());
        // The back right after that toast leaves the app.
        host.back();
        assertNull(host.front()); // the activity ended, no splash in between
        assertEquals(1, pages());

        // A relaunch in the same process goes straight to Page_Main with its eight cards and no
        // splash.
        host.launch(500);
        assertTrue(host.screen(pm).contains("lbmsg1"));
        assertFalse(v(main._mainpage._psplash.getObject()).isShown());
        assertEquals(8, pm._clvcartoes._getsize());
        host.click(v(pm._homebutton.getObject()));
        assertTrue(pm._drawer._getopen());
        // The first back closes the drawer and the second only warns, the third toast, so main
        // stays in front.
        host.back();
        host.back();
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(host.front() instanceof main);
    }
}
