/* Stand-in for the Google Mobile Ads SDK's MobileAds (not served by any registry): no ad service is started. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Static entry point of the Google Mobile Ads SDK.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Starts the SDK with the given app id.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
