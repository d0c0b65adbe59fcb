/*
 * Checks the mod list built from the sample catalogue: a two-column grid in catalogue order, where
 * a tap stores the mod id and opens its page, and item margins that depend on position. Before
 * each test the list is measured and laid out at 1080 by 1920, so that a holder is bound for each
 * of the three items.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MainActivityTest extends AppTestBase {
    private MainActivity activity;
    private RecyclerView rv;

    @Before
    public void openList() throws Exception {
        // The catalogue is loaded first so the list has the sample data when the screen is built.
        loadCatalogue();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv);
        // Idling runs the work posted during setup before the grid is measured.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private View item(int position) {
        // Returns null for a position with no bound holder; the layout in openList binds all
        // three.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridShowsModsAndTapOpensModPage() throws Exception {
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(3, rv.getAdapter().getItemCount());
        String[] titles = {"Castle Map", "Dragons Add-on", "Stone Textures"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) item(i).findViewById(R.id.name)).getText().toString());
        }
        ImageView thumbnail = item(0).findViewById(R.id.image);
        // The thumbnail arrives later, so the check waits on the main looper for up to five
        // seconds.
        idleUntil(() -> thumbnail.getDrawable() != null);
        assertNotNull("thumbnail not loaded", thumbnail.getDrawable());

        // Tapping the third item stores its id 103 and opens the mod page without finishing the
        // list.
        item(2).performClick();
        assertEquals(103, ThisModIdPreferences.getThisModId(app));
        assertFalse(activity.isFinishing());
        ModActivity mod = next(activity, ModActivity.class);
        assertEquals("Stone Textures", ((TextView) mod.findViewById(R.id.tvTitle)).getText().toString());
    }

    private int[] margins(int position) {
        MarginLayoutParams p = (MarginLayoutParams) item(position).getLayoutParams();
        return new int[]{p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
    }

    @Test
    public void marginsFollowRowAndColumn() {
        // m is the base item margin, and each expected margin is a multiple of it.
        int m = app.getResources().getDimensionPixelSize(R.dimen.item_mod_margin);
        // Item 0, top row and left column, gets 2m on the left and 4m on top.
        assertArrayEquals(new int[]{2 * m, 4 * m, 0, 0}, margins(0));
        // The bottom of item 1 is left out: it sits in the top row and gets one only because
        // the count is odd.
        assertArrayEquals(new int[]{0, 4 * m, 2 * m}, Arrays.copyOf(margins(1), 3));
        // Item 2 starts the second row in the left column: it keeps the left 2m, loses the top,
        // and gets a bottom of m.
        assertArrayEquals(new int[]{2 * m, 0, 0, m}, margins(2));
    }
}
