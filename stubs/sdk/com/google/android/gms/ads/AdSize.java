/* Stand-in for the Google Mobile Ads SDK's AdSize (not served by any registry): the banner size the app uses. */
package com.google.android.gms.ads;

/**
 * The size of a banner ad.
 */
public final class AdSize {
    /** A banner as wide as the screen, with a height that fits the device. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
