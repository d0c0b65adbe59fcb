/* Stand-in for the Explorestack consent SDK's ConsentManagerException (not served by any registry): the error passed to consent listeners. */
package com.explorestack.consent.exception;

/**
 * An error from the consent manager or form.
 */
public class ConsentManagerException extends Exception {
    private final String reason;

    /**
     * Creates the exception with the given reason.
     */
    public ConsentManagerException(String reason) {
        super(reason);
        this.reason = reason;
    }

    /**
     * Returns why the operation failed.
     */
    public String getReason() {
        return reason;
    }
}
