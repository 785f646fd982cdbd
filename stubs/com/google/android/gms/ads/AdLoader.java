// Stand-in for Google Mobile Ads' AdLoader (native ads, reached through JavaObject): a load posts a fixed
// plain native ad to the app's listeners on the main thread, or a failure when failLoads is set.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    // Makes every ad load fail (native here, interstitial in AdViewWrapper): "no fill" (code 3).
    public static boolean failLoads;

    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder b) {
        nativeListener = b.nativeListener;
        adListener = b.adListener;
    }

    public void loadAd(AdRequest request) {
        // The SDK fetches ads over the network; here the fixed result is simply posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                if (adListener != null) adListener.onAdFailedToLoad(3);
                return;
            }
            if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd());
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are both ignored.
         */
        public Builder(android.content.Context context, String adUnitId) { }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
