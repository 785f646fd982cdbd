// Stand-in for the B4A AdMob library's AdViewWrapper holder classes: MobileAds start-up and the interstitial ad,
// written from the app's calls. Nothing is fetched; loads fail only when AdLoader.failLoads is set.
package anywheresoftware.b4a.admobwrapper;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import com.google.android.gms.ads.AdLoader;

public class AdViewWrapper {
    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;

        public boolean getReady() { return ready; }

        public void Initialize(BA ba, String EventName, String AdUnitId) {
            this.ba = ba;
            eventName = EventName.toLowerCase(BA.cul);
            ready = false;
        }

        public boolean IsInitialized() { return ba != null; }

        // Posts <event>_adloaded, or <event>_adfailedtoload(message) when loads are set to fail.
        public void LoadAd(BA ba) {
            ready = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (AdLoader.failLoads) {
                    this.ba.raiseEvent(this, eventName + "_adfailedtoload", "No fill");
                } else {
                    ready = true;
                    this.ba.raiseEvent(this, eventName + "_adloaded");
                }
            });
        }

        // The ad "shows" without a screen of its own: <event>_adopened now, <event>_adclosed half a second later.
        public void Show(BA ba) {
            if (!ready) return;
            ready = false;
            Handler h = new Handler(Looper.getMainLooper());
            h.post(() -> this.ba.raiseEvent(this, eventName + "_adopened"));
            h.postDelayed(() -> this.ba.raiseEvent(this, eventName + "_adclosed"), 500);
        }
    }

    public static class MobileAdsWrapper {
        // Reports ready on the main thread: raises mobileads_ready with this object as the sender it returns.
        public Object Initialize(BA ba) {
            ba.raiseEventFromUI(this, "mobileads_ready");
            return this;
        }
    }
}
