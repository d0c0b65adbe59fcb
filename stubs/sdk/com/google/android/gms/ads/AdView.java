/* Stand-in for the Google Mobile Ads SDK's AdView (not served by any registry): an empty banner view that never loads an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view that shows a banner ad. No ad is ever loaded, so it stays empty.
 */
public class AdView extends FrameLayout {
    /**
     * Creates the view in code.
     */
    public AdView(Context context) {
        super(context);
    }

    /**
     * Sets the banner size.
     */
    public void setAdSize(AdSize adSize) {
    }

    /**
     * Sets the ad unit to load from.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads a banner. Nothing is loaded.
     */
    public void loadAd(AdRequest request) {
    }
}
