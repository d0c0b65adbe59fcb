/* Stand-in for the Explorestack consent SDK's ConsentForm (not served by any registry): the consent server can't be reached, so the form never loads. */
package com.explorestack.consent;

import android.content.Context;

import com.explorestack.consent.exception.ConsentManagerException;

/**
 * The consent form shown to the user.
 */
public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    /**
     * Returns whether the form is loaded; never, here.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Loads the form. The server can't be reached, so the listener's
     * onConsentFormError is called at once, on the calling thread.
     */
    public void load() {
        if (listener != null) {
            listener.onConsentFormError(new ConsentManagerException("Consent form could not be loaded: no connection to the consent server"));
        }
    }

    /**
     * Shows the form as an activity. The form is never loaded, so nothing is shown.
     */
    public void showAsActivity() {
    }

    /**
     * Builds a {@link ConsentForm}.
     */
    public static class Builder {
        private ConsentFormListener listener;

        /**
         * Creates a builder for the given context.
         */
        public Builder(Context context) {
        }

        /**
         * Sets the listener for form events.
         */
        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns the form.
         */
        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
