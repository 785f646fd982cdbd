// Stand-in for Google Mobile Ads' NativeAd: one plain, fixed ad (text fields, a solid-colour icon, no video).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's NativeAd is abstract, and its asset getters can return null when an ad lacks that
 * asset; here every asset is always set.
 */
public class NativeAd {
    private final Image icon = new Image(new ColorDrawable(0xFF1E88E5));
    private final MediaContent media = new MediaContent();

    public String getHeadline() { return "Anúncio de teste"; }
    public String getBody() { return "Este é um anúncio de exemplo."; }
    public String getCallToAction() { return "Instalar"; }
    public String getPrice() { return "Grátis"; }
    // The ad's star rating; only a test sets another value (the app shows stars above 3).
    public static double starRating = 4.5;

    public Double getStarRating() { return starRating; }
    public Image getIcon() { return icon; }
    public List<Image> getImages() { return Collections.singletonList(icon); }
    // Whether the ad has media content; only a test clears it.
    public static boolean hasMedia = true;

    public MediaContent getMediaContent() { return hasMedia ? media : null; }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) { this.drawable = drawable; }

        public Drawable getDrawable() { return drawable; }
    }
}
