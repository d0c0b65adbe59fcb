/* Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served by any registry): never loads, so show does nothing. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen interstitial ad. No ad is ever loaded.
 */
public class InterstitialAd {
    /**
     * Creates the ad for the given context.
     */
    public InterstitialAd(Context context) {
    }

    /**
     * Sets the ad unit to load from.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads an ad. Nothing is loaded.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * Returns whether an ad is ready; never, here.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Sets the listener for ad events.
     */
    public void setAdListener(AdListener adListener) {
    }

    /**
     * Shows the ad. None is loaded, so nothing is shown.
     */
    public void show() {
    }
}
