package com.torvetor.mine.craft.addon.preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvetor.mine.craft.addon.AppTestBase;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class LikePreferencesTest extends AppTestBase {

    /** A new process starts with an empty cache and reads the likes back from storage. */
    private void restart() {
        ReflectionHelpers.setStaticField(LikePreferences.class, "mLikeMods", null);
    }

    @Test
    public void bookmarkTogglesAndIsKeptAcrossRestarts() throws Exception {
        // The catalogue is saved in the same preferences file as the likes.
        loadCatalogue();
        assertFalse(LikePreferences.isLike(app, "101"));
        LikePreferences.changeBookmark(app, "101");
        LikePreferences.changeBookmark(app, "102");
        assertTrue(LikePreferences.isLike(app, "101"));

        restart();
        assertTrue(LikePreferences.isLike(app, "101"));
        assertTrue(LikePreferences.isLike(app, "102"));
        LikePreferences.changeBookmark(app, "101");
        assertFalse(LikePreferences.isLike(app, "101"));

        restart();
        assertFalse(LikePreferences.isLike(app, "101"));
        assertTrue(LikePreferences.isLike(app, "102"));
    }
}
