// Stand-in for Google Mobile Ads' NativeAdView: a FrameLayout holding an ad's views. The asset views need no
// registering here (no click tracking); setting the ad paints the media view as a plain grey placeholder.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;

    public NativeAdView(Context context) { super(context); }

    public void setHeadlineView(View v) { }
    public void setBodyView(View v) { }
    public void setCallToActionView(View v) { }
    public void setIconView(View v) { }
    public void setImageView(View v) { }
    public void setMediaView(MediaView v) { mediaView = v; }

    public void setNativeAd(NativeAd ad) {
        if (mediaView != null) mediaView.setBackgroundColor(0xFFBDBDBD);
    }
}
