/* Stand-in for the Appodeal SDK's Appodeal entry point (not served by any registry): no ad service, so no ad ever loads or shows. */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Static entry point of the Appodeal SDK. Settings are accepted, but nothing is ever loaded.
 */
public final class Appodeal {
    /** No ad type. */
    public static final int NONE = 0;
    /** Full-screen interstitial ads. */
    public static final int INTERSTITIAL = 1;
    /** Banner ads. */
    public static final int BANNER = 1 << 2;
    /** Banner ads shown in the view set by {@link #setBannerViewId(int)}. */
    public static final int BANNER_VIEW = 1 << 6;

    private Appodeal() {
    }

    /**
     * Marks ad requests as directed at children.
     */
    public static void setChildDirectedTreatment(boolean value) {
    }

    /**
     * Turns off one ad network. Nothing to turn off here.
     */
    public static void disableNetwork(Context context, String network) {
    }

    /**
     * Stops the SDK from checking the location permission.
     */
    public static void disableLocationPermissionCheck() {
    }

    /**
     * Sets the id of the view that banners are placed in.
     */
    public static void setBannerViewId(int id) {
    }

    /**
     * Starts the SDK for the given ad types (bit flags).
     */
    public static void initialize(Activity activity, String key, int types, boolean hasConsent) {
    }

    /**
     * Returns whether an ad of the given type is ready; never, here.
     */
    public static boolean isLoaded(int type) {
        return false;
    }

    /**
     * Sets the callbacks for interstitial events.
     */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    /**
     * Shows an ad of the given type. No ad is loaded, so nothing is shown and false is returned.
     */
    public static boolean show(Activity activity, int type) {
        return false;
    }

    /**
     * Resumes ads of the given type after the activity resumes. Does nothing.
     */
    public static void onResume(Activity activity, int type) {
    }
}
