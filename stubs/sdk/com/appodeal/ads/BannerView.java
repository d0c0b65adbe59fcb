/* Stand-in for the Appodeal SDK's BannerView (not served by any registry): a plain FrameLayout that layouts can inflate. */
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container view that Appodeal banners are placed in.
 */
public class BannerView extends FrameLayout {
    /**
     * Creates the view in code.
     */
    public BannerView(Context context) {
        super(context);
    }

    /**
     * Creates the view from a layout.
     */
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
