// Stand-in for Google Mobile Ads' AdListener: the callbacks the app's MyAdListener classes override, empty here.
package com.google.android.gms.ads;

/**
 * Current SDK releases pass a LoadAdError to onAdFailedToLoad, not an int code.
 */
public class AdListener {
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdLoaded() { }
    // Called by the AdLoader stand-in when a load fails (the app's listeners declare this overload).
    public void onAdFailedToLoad(int errorCode) { }
}
