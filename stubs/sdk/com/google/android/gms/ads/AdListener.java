/* Stand-in for the Google Mobile Ads SDK's AdListener (not served by any registry): ad events, of which the app overrides only onAdClosed. */
package com.google.android.gms.ads;

/**
 * Receives ad events. Each method does nothing unless overridden.
 */
public abstract class AdListener {
    /**
     * Called when the user closes an ad.
     */
    public void onAdClosed() {
    }
}
