/*
 * Tests the first screen, PpActivity: once consent is settled and an ads type is chosen, it waits
 * at least the catalogue's loading duration and then finishes into MainActivity. The first test
 * starts with no stored consent and expects personalization off and the consent flag cleared. The
 * second stores personalization first and expects it to be kept.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.enums.AdsType;
import com.torvetor.mine.craft.addon.preferences.AdsPreferences;
import com.torvetor.mine.craft.addon.preferences.GdprPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PpActivityTest extends AppTestBase {

    @Test
    public void consentSettledAdsSetUpThenListOpensAfterLoadingDuration() throws Exception {
        int duration = loadCatalogue().getConfig().getLoadingDuration();
        // Taken before the activity is built, so the measured time covers the whole wait.
        long start = System.nanoTime();
        PpActivity activity = Robolectric.buildActivity(PpActivity.class).setup().get();
        // The consent stand-in cannot reach its server, so personalization is turned off.
        assertFalse(GdprPreferences.isPersonalize(app));
        assertFalse(GdprPreferences.isGdprShow(app));
        assertNotEquals(AdsType.NULL, AdsPreferences.getAdsType(app));
        // Nothing is started right after setup; the next screen waits for the loading duration.
        assertNull(shadowOf(activity).getNextStartedActivity());

        idleUntil(activity::isFinishing);
        // The nanoTime difference is turned into milliseconds; for example, a duration of 2000
        // needs at least 2,000,000,000 ns to have passed.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= duration);
        next(activity, MainActivity.class);
    }

    @Test
    public void settledConsentIsNotAskedAgain() throws Exception {
        loadCatalogue();
        GdprPreferences.setIsPersonalize(app, true);
        PpActivity activity = Robolectric.buildActivity(PpActivity.class).setup().get();
        assertTrue(GdprPreferences.isPersonalize(app));
        idleUntil(activity::isFinishing);
        next(activity, MainActivity.class);
    }
}
