// Stand-in for Google Mobile Ads' VideoController: the stand-in's native ads carry no video.
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Always false here; the SDK returns true for ads that carry video.
     */
    public boolean hasVideoContent() { return false; }
}
