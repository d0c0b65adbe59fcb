/*
 * Checks that the guide screen for mod 102 shows the maps and mods help texts exactly as stored in
 * resources, so their line breaks survive, and that its button finishes the screen and moves on to
 * FinishActivity.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ModGuideActivityTest extends AppTestBase {

    /**
     * Converts the shown text to a plain String so it compares equal to the one from getString.
     */
    private String text(ModGuideActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void helpTextsKeepTheirLinesAndButtonOpensFinish() throws Exception {
        loadCatalogue();
        ThisModIdPreferences.setThisModId(app, 102);
        ModGuideActivity activity = Robolectric.buildActivity(ModGuideActivity.class).setup().get();
        assertEquals(app.getString(R.string.activity_help_maps_text), text(activity, R.id.tvHelpMapsText));
        assertEquals(app.getString(R.string.activity_help_mods_text), text(activity, R.id.tvHelpModsText));

        activity.findViewById(R.id.btn).performClick();
        assertTrue(activity.isFinishing());
        next(activity, FinishActivity.class);
    }
}
