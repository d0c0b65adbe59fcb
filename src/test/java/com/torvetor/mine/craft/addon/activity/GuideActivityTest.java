/*
 * Checks the guide tab: both help texts match their resources, and the tab toolbar marks Guide as
 * the current tab.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends AppTestBase {

    /**
     * toString drops any spans added by the HTML rendering, so only the characters are compared.
     */
    private String text(GuideActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBothHelpTextsWithGuideTabHighlighted() throws Exception {
        loadCatalogue();
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Shown as HTML, the texts keep their line breaks only through the <br> the screen puts in.
        assertEquals(app.getString(R.string.activity_help_maps_text), text(activity, R.id.tvHelpMapsText));
        assertEquals(app.getString(R.string.activity_help_mods_text), text(activity, R.id.tvHelpModsText));

        assertEquals(1f, activity.findViewById(R.id.tvGuide).getAlpha(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vGuide).getVisibility());
        // The other tabs are dimmed to exactly 0.5, and their bars are INVISIBLE rather than GONE,
        // so they still take up space.
        for (int tab : new int[]{R.id.tvApps, R.id.tvMore}) assertEquals(0.5f, activity.findViewById(tab).getAlpha(), 0f);
        for (int bar : new int[]{R.id.vApps, R.id.vMore}) assertEquals(View.INVISIBLE, activity.findViewById(bar).getVisibility());
    }
}
