/*
 * Checks the screen shown after a download. When it opens it hands the mod to the game through
 * IntentHelper.startMcpeMod, and its buttons go back to the list or open the more-apps link and
 * this app's store page. Each test first loads the sample catalogue and keeps its more-apps link
 * for comparison.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FinishActivityTest extends AppTestBase {
    private String moreAppsLink;

    @Before
    public void load() throws Exception {
        moreAppsLink = loadCatalogue().getConfig().getMoreAppsLink();
    }

    private FinishActivity open(int modId) {
        ThisModIdPreferences.setThisModId(app, modId);
        return Robolectric.buildActivity(FinishActivity.class).setup().get();
    }

    private Uri clickAndGetData(FinishActivity activity, int button) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void handsModToGameAndGoesBackToList() {
        // Mod 102's file is a .mcaddon, so it reaches the game as a content URI from this app's
        // FileProvider with read permission granted, rather than as a launch of the game.
        FinishActivity activity = open(102);
        Intent toGame = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toGame.getAction());
        assertEquals(GAME, toGame.getPackage());
        assertEquals("content", toGame.getData().getScheme());
        assertEquals("com.torvetor.mine.craft.addon.provider", toGame.getData().getAuthority());
        assertTrue(toGame.getData().getPath().endsWith("/dragons.mcaddon"));
        assertTrue((toGame.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        activity.findViewById(R.id.btnMain).performClick();
        assertTrue(activity.isFinishing());
        // Peeking leaves the intent in place for next() to take and open.
        Intent toList = shadowOf(activity).peekNextStartedActivity();
        assertTrue((toList.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        next(activity, MainActivity.class);
    }

    @Test
    public void moreAndRateOpenStorePages() {
        FinishActivity activity = open(102);
        shadowOf(activity).getNextStartedActivity(); // the mod handed to the game
        // The more-apps link is whatever the loaded config holds, while the rate page is built
        // from this app's package name.
        assertEquals(moreAppsLink, clickAndGetData(activity, R.id.btnMore).toString());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                clickAndGetData(activity, R.id.btnRate).toString());
    }

    @Test
    public void unpackedMapStartsGameItselfAndNothingWithoutGame() {
        // The zip was unpacked and deleted by the download, so there is no file to hand over.
        assertNull(shadowOf(open(101)).getNextStartedActivity());

        // The package manager returns a launch intent only once the game has an activity matched
        // by MAIN and LAUNCHER.
        installGame();
        ComponentName launcher = new ComponentName(GAME, GAME + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        Intent started = shadowOf(open(101)).getNextStartedActivity();
        // For map 101, whose file is a zip, the started intent is that launch intent, so its
        // component is the registered launcher.
        assertEquals(launcher, started.getComponent());
    }
}
