/* Stand-in for the Explorestack consent SDK's ConsentManager (not served by any registry): answers as when the consent server can't be reached. */
package com.explorestack.consent;

import android.content.Context;

import com.explorestack.consent.exception.ConsentManagerException;

/**
 * Fetches and holds the user's consent. The consent server is never reached.
 */
public class ConsentManager {
    private static ConsentManager instance;

    private ConsentManager() {
    }

    /**
     * Returns the single manager.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /**
     * Asks the server for consent info. The server can't be reached, so the listener's
     * onFailedToUpdateConsentInfo is called at once, on the calling thread.
     */
    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        if (listener != null) {
            listener.onFailedToUpdateConsentInfo(new ConsentManagerException("Consent info could not be updated: no connection to the consent server"));
        }
    }

    /**
     * Returns whether the consent dialog should be shown; UNKNOWN, since no info was fetched.
     */
    public Consent.ShouldShow shouldShowConsentDialog() {
        return Consent.ShouldShow.UNKNOWN;
    }
}
