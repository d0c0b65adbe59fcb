/* Stand-in for the Google Mobile Ads SDK's AdMobAdapter (not served by any registry): an empty class, used only as the key for network extras. */
package com.google.ads.mediation.admob;

/**
 * The AdMob mediation adapter; its class is the key for AdMob network extras.
 */
public class AdMobAdapter {
}
