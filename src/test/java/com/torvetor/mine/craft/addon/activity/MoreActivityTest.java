/*
 * Checks the more-apps screen built from the loaded catalogue. Its list must be a horizontal grid
 * with two spans holding two entries. Tapping the second entry must open that app's store page as
 * an ACTION_VIEW intent with the full Play Store address.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreActivityTest extends AppTestBase {

    @Test
    public void otherAppsShowInTwoRowsAndTapOpensTheirStorePage() throws Exception {
        loadCatalogue();
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // A delta of 0 demands exactly 1, so the heading is fully opaque right after setup.
        assertEquals(1f, activity.findViewById(R.id.tvMore).getAlpha(), 0f);
        RecyclerView rv = activity.findViewById(R.id.rv);
        GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        assertEquals(RecyclerView.HORIZONTAL, grid.getOrientation());
        assertEquals(2, rv.getAdapter().getItemCount());

        // Lets the RecyclerView lay out, so findViewHolderForAdapterPosition returns a holder
        // instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.maps", store.getDataString());
    }
}
