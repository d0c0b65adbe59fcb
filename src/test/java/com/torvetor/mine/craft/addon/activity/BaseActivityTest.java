/*
 * Checks the two toolbars that the screens share, on top of the loaded sample catalogue. The tab
 * toolbar marks the current tab, moves between the three tabs, and asks before exiting on back.
 * The title toolbar shares a store link and finishes at once on back.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BaseActivityTest extends AppTestBase {

    /**
     * Idling the main looper runs the work that the click posted before the next check.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Back must open a dialog and leave the screen open; the given button is then pressed and its
     * posted effects are run.
     */
    private void backAndAnswer(Activity activity, int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabToolbarHighlightsCurrentTabAndOpensTheOthers() throws Exception {
        loadCatalogue();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The current tab is fully opaque with its bar shown, while the other two are dimmed with
        // their bars not visible.
        assertEquals(1f, main.findViewById(R.id.tvApps).getAlpha(), 0f);
        assertEquals(View.VISIBLE, main.findViewById(R.id.vApps).getVisibility());
        for (int tab : new int[]{R.id.tvGuide, R.id.tvMore}) assertTrue(main.findViewById(tab).getAlpha() < 1f);
        for (int bar : new int[]{R.id.vGuide, R.id.vMore}) assertFalse(main.findViewById(bar).getVisibility() == View.VISIBLE);

        // Each tab button finishes the screen it is on and starts the next tab, so Apps, Guide and
        // More go round in a circle back to the list.
        click(main, R.id.btnGuide);
        assertTrue(main.isFinishing());
        GuideActivity guide = next(main, GuideActivity.class);
        click(guide, R.id.btnMore);
        assertTrue(guide.isFinishing());
        MoreActivity more = next(guide, MoreActivity.class);
        click(more, R.id.btnApps);
        next(more, MainActivity.class);
    }

    @Test
    public void backOnTabScreenAsksBeforeExit() throws Exception {
        loadCatalogue();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The positive button keeps the user on the screen and the negative one closes it.
        backAndAnswer(main, AlertDialog.BUTTON_POSITIVE);
        assertFalse(main.isFinishing());
        backAndAnswer(main, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void titleToolbarSharesStoreLinkAndGoesBackAtOnce() throws Exception {
        loadCatalogue();
        // Selects sample mod 102, as a tap in the list would, before its page is built.
        ThisModIdPreferences.setThisModId(app, 102);
        ModActivity mod = Robolectric.buildActivity(ModActivity.class).setup().get();
        assertEquals(View.VISIBLE, mod.findViewById(R.id.btnShare).getVisibility());

        click(mod, R.id.btnShare);
        Intent chooser = shadowOf(mod).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must have its store-link placeholder replaced by the store page of this
        // app's own package.
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.torvetor.mine.craft.addon"));
        assertFalse(text, text.contains("**store_link**"));

        click(mod, R.id.btnBack);
        assertTrue(mod.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
