/* Stand-in for the Explorestack consent SDK's Consent (not served by any registry): the user's consent state. */
package com.explorestack.consent;

/**
 * The consent a user has given for ads.
 */
public class Consent {
    /**
     * Whether the consent dialog should be shown.
     */
    public enum ShouldShow {
        TRUE,
        FALSE,
        UNKNOWN
    }

    /**
     * How far ads may be personalized.
     */
    public enum Status {
        PERSONALIZED,
        NON_PERSONALIZED,
        PARTLY_PERSONALIZED,
        UNKNOWN
    }

    private final Status status = Status.UNKNOWN;

    /**
     * Returns the consent status.
     */
    public Status getStatus() {
        return status;
    }
}
