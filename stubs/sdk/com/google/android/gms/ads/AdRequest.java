/* Stand-in for the Google Mobile Ads SDK's AdRequest (not served by any registry): holds the request settings; no request is ever sent. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of one ad request.
 */
public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;
    private final boolean childDirected;

    private AdRequest(Builder builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
        this.childDirected = builder.childDirected;
    }

    /**
     * Builds an {@link AdRequest}.
     */
    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private boolean childDirected;

        /**
         * Adds extras for the network whose adapter class is given.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        /**
         * Marks the request as directed at children.
         */
        public Builder tagForChildDirectedTreatment(boolean value) {
            childDirected = value;
            return this;
        }

        /**
         * Returns the request.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
