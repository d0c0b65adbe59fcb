/* Stand-in for the Explorestack consent SDK's ConsentInfoUpdateListener (not served by any registry): the result of a consent info update. */
package com.explorestack.consent;

import com.explorestack.consent.exception.ConsentManagerException;

/**
 * Receives the result of a consent info update.
 */
public interface ConsentInfoUpdateListener {
    /** The consent info was updated. */
    void onConsentInfoUpdated(Consent consent);

    /** The consent info could not be updated. */
    void onFailedToUpdateConsentInfo(ConsentManagerException e);
}
