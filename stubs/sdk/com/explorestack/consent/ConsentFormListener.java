/* Stand-in for the Explorestack consent SDK's ConsentFormListener (not served by any registry): the consent form events. */
package com.explorestack.consent;

import com.explorestack.consent.exception.ConsentManagerException;

/**
 * Receives consent form events.
 */
public interface ConsentFormListener {
    /** The form has loaded. */
    void onConsentFormLoaded();

    /** The form is open. */
    void onConsentFormOpened();

    /** The form failed. */
    void onConsentFormError(ConsentManagerException error);

    /** The form was closed with the given consent. */
    void onConsentFormClosed(Consent consent);
}
