/* Stand-in for the Appodeal SDK's InterstitialCallbacks (not served by any registry): the interstitial events the app listens to. */
package com.appodeal.ads;

/**
 * Receives interstitial ad events.
 */
public interface InterstitialCallbacks {
    /** An interstitial has loaded. */
    void onInterstitialLoaded(boolean isPrecache);

    /** An interstitial failed to load. */
    void onInterstitialFailedToLoad();

    /** An interstitial is shown. */
    void onInterstitialShown();

    /** An interstitial could not be shown. */
    void onInterstitialShowFailed();

    /** An interstitial was clicked. */
    void onInterstitialClicked();

    /** An interstitial was closed. */
    void onInterstitialClosed();

    /** A loaded interstitial has expired. */
    void onInterstitialExpired();
}
