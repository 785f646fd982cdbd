// Stand-in for Google Mobile Ads' MediaContent of a native ad: its video controller (no video here).
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController controller = new VideoController();

    public VideoController getVideoController() { return controller; }
}
