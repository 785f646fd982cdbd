package com.google.android.gms.ads;

public class AdListener {
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdLoaded() { }
}
