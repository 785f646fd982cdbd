/*
 * Runs the whole app under Robolectric through Host and checks its ad behaviour: consent, the
 * preloaded interstitial shown on every second card or video opening, native ads on the main page
 * and as banners, failed loads, and no ads after the unlock. Each test starts a fresh process,
 * launches main and presses back until only the main page remains. It then counts exact B4A log
 * lines and inspects the native ad view trees. Static fields on AdLoader and NativeAd set before a
 * load decide whether loads fail and which star rating and media the ad carries.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Consent, the interstitial and the native ads of the app running on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Host host;

    /**
     * Builds a fresh Host and launches for 5000 ms. It then presses back while the page stack
     * holds more than the main page, runs 1000 ms more and returns the main page.
     */
    private pagemain start(boolean failLoads) {
        host = new Host();
        AdLoader.failLoads = failLoads; // after Host(): it resets the stand-ins' statics
        host.launch(5000);
        // At most three presses, so the loop ends even if the stack never shrinks.
        for (int i = 0; i < 3 && b4xpages._getpagesmanager(main.processBA)._stacksize > 1; i++)
            host.back();
        host.run(1000);
        return main._mainpage._mainpage;
    }

    /**
     * Counts log entries tagged B4A whose message equals text exactly. Counts add up over a test
     * unless ShadowLog.clear is called, as adsUnlocked does.
     */
    private static int logged(String text) {
        int n = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogs())
            if (l.tag.equals("B4A") && l.msg.equals(text))
                n++;
        return n;
    }

    /** Child i of the ad layout's panel inside a native ad holder (holder > NativeAdView > content > panel). */
    private static TextView adChild(Object holder, int i) {
        // Each cast fails the test with a ClassCastException if a level is not a ViewGroup or if
        // child i is not a TextView.
        View v = ((ViewGroup) holder).getChildAt(0);
        for (int d = 0; d < 2; d++)
            v = ((ViewGroup) v).getChildAt(0);
        return (TextView) ((ViewGroup) v).getChildAt(i);
    }

    private void openVideo() {
        // Finds the button by its label in the front window; if none is found, the click gets null
        // and fails.
        host.click(Host.find(host.front().getWindow().getDecorView(), "Assistir"));
        host.run(1000);
    }

    private static boolean shown(Object view) {
        return ((View) view).isShown();
    }

    @Test
    public void startAsksConsentAndFillsNativeAd250WithStarsAbove3() throws Exception {
        host = new Host();
        // A zero-length run lets the test read the consent status before the looper has moved; the
        // 5000 ms run that follows completes consent and the first native ad.
        host.launch(0);
        assertEquals("UNKNOWN", main._mainpage._adshelper.getConsentStatus());
        host.run(5000);
        for (int i = 0; i < 3 && b4xpages._getpagesmanager(main.processBA)._stacksize > 1; i++)
            host.back();
        pagemain pm = main._mainpage._mainpage;
        assertEquals("OBTAINED", main._mainpage._adshelper.getConsentStatus());
        assertTrue(main._mainpage._adshelper.privacyOptionsRequired());
        assertEquals(1, logged("ConsentStatus: OBTAINED"));
        assertEquals(1, logged("NatMain250 received"));
        assertTrue(shown(pm._pad2.getObject()));
        Object ad = pm._padmob250.getObject();
        assertTrue(adChild(ad, 0).isShown());
        assertEquals("Anúncio de teste", adChild(ad, 2).getText().toString());
        assertEquals("Este é um anúncio de exemplo.", adChild(ad, 3).getText().toString());
        assertEquals("Instalar", adChild(ad, 4).getText().toString());
        assertEquals("Grátis", adChild(ad, 6).getText().toString());
        assertEquals(4, adChild(ad, 7).getText().length()); // rating 4.5: four stars
        // A rating of 3 leaves the stars text empty, and 5 gives five stars, so stars appear only
        // above 3.
        NativeAd.starRating = 3;
        pm._loadnativead250();
        host.run(500);
        assertEquals("Anúncio de teste", adChild(ad, 2).getText().toString());
        assertEquals(0, adChild(ad, 7).getText().length());
        NativeAd.hasMedia = false; // no media content, so no video controller: the rest of the ad is still set up
        NativeAd.starRating = 5;
        pm._loadnativead250();
        host.run(500);
        assertEquals(5, adChild(ad, 7).getText().length());
    }

    @Test
    public void cardAndVideoShowBannerAndEverySecondOpeningShowsInterstitial() throws Exception {
        // The one "ad loaded" after the start is the preloaded interstitial. The count rises only
        // after an interstitial has been shown and loaded again: on the 2nd opening to 2 and on
        // the 4th to 3.
        pagemain pm = start(false);
        assertEquals(1, logged("ad loaded"));
        host.click(pm._pnlmsg1.getObject()); // 1st: no interstitial
        host.run(1500);
        assertEquals(1, logged("ad loaded"));
        assertTrue(host.front() instanceof cartao2);
        assertTrue(shown(cartao2.mostCurrent._pbanner.getObject()));
        Object banner = cartao2.mostCurrent._padcontainer.getObject();
        assertEquals("Anúncio de teste", adChild(banner, 2).getText().toString());
        assertEquals("Instalar", adChild(banner, 4).getText().toString());
        host.back();
        host.click(pm._pnlmsg1.getObject()); // 2nd: shown, closed, loaded again
        host.run(1500);
        assertEquals(2, logged("ad loaded"));
        host.back();
        openVideo(); // 3rd: none
        assertEquals(2, logged("ad loaded"));
        assertTrue(host.front() instanceof video);
        assertEquals(1, logged("AdvNativ1 received"));
        assertTrue(shown(video.mostCurrent._pbanner.getObject()));
        assertEquals("Este é um anúncio de exemplo.", adChild(video.mostCurrent._adpanel.getObject(), 3).getText().toString());
        host.back();
        openVideo(); // 4th: shown again
        assertEquals(3, logged("ad loaded"));
    }

    @Test
    public void failedLoadsAreLoggedAndPagesStillWork() throws Exception {
        pagemain pm = start(true);
        // Each failed load is logged once with its reason, and the main page's native ad holder
        // stays empty.
        assertEquals(1, logged("failed to load ad: No fill"));
        assertEquals(1, logged("NatMain250 failed: 3 - NO_FILL"));
        assertEquals(0, ((ViewGroup) pm._padmob250.getObject()).getChildCount());
        assertTrue(shown(pm._lbmsg1.getObject()));
        host.click(pm._pnlmsg1.getObject());
        host.run(1500);
        assertTrue(host.front() instanceof cartao2);
        assertEquals(1, logged("AdvNativ1 failed: 3 - NO_FILL"));
        assertFalse(shown(cartao2.mostCurrent._pbanner.getObject()));
        assertTrue(shown(cartao2.mostCurrent._lbtxtmensagem.getObject()));
        host.back();
        openVideo();
        assertEquals(1, logged("AdvNativ1 failed: 3"));
        assertFalse(shown(video.mostCurrent._pbanner.getObject()));
        assertEquals(1, logged("Player_Ready"));
        // The app never logged an uncaught error, and the video still reported Player_Ready.
        assertEquals(0, logged("uncaught error"));
    }

    @Test
    public void adsSkippedOnceUnlocked() throws Exception {
        start(false);
        main._confirmacompra(); // what starter calls after a verified purchase: writes the marker file
        // The logs are cleared so the counts below cover only the second start.
        ShadowLog.clear();
        pagemain pm = start(false); // the next start reads the marker
        assertEquals(1, starter._adsunlocked);
        assertFalse(shown(pm._pad2.getObject()));
        assertEquals(0, ((ViewGroup) pm._padmob250.getObject()).getChildCount());
        assertEquals(0, logged("NatMain250 received"));
        // A baseline for the interstitial count; the two openings that follow must not change it,
        // and _exibe_ad stays 0.
        int loads = logged("ad loaded");
        host.click(pm._pnlmsg1.getObject());
        host.run(1500);
        host.back();
        host.click(pm._pnlmsg1.getObject());
        host.run(1500);
        assertEquals(0, starter._exibe_ad);
        assertEquals(loads, logged("ad loaded"));
        assertFalse(shown(cartao2.mostCurrent._pbanner.getObject()));
        host.back();
        openVideo();
        assertFalse(shown(video.mostCurrent._pbanner.getObject()));
        assertEquals(0, logged("AdvNativ1 received"));
    }
}
