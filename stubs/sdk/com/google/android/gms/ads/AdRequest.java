/* Stand-in for the Google Mobile Ads SDK's AdRequest (not served by any registry): no request is ever sent, so its settings are accepted and dropped. */
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * The settings of one ad request.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an {@link AdRequest}.
     */
    public static class Builder {

        /**
         * Adds extras for the network whose adapter class is given.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        /**
         * Marks the request as directed at children.
         */
        public Builder tagForChildDirectedTreatment(boolean value) {
            return this;
        }

        /**
         * Returns the request.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
