/*
 * Fills the age screen's day, month and year fields, presses Done, and checks what the entered
 * date stores in ChildPreferences and GdprPreferences and whether the load screen is started. The
 * thirteen-year limit is tested with dates computed from today. A consent that is already stored
 * skips the form.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.preferences.ChildPreferences;
import com.torvetor.mine.craft.addon.preferences.GdprPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class AgeActivityTest extends AppTestBase {

    /**
     * Each call builds a new activity, so one test can enter several dates, and a later entry
     * overwrites the saved child flag.
     */
    private AgeActivity enter(String day, String month, String year) {
        AgeActivity activity = Robolectric.buildActivity(AgeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tvDay)).setText(day);
        ((EditText) activity.findViewById(R.id.tvMonth)).setText(month);
        ((EditText) activity.findViewById(R.id.tvYear)).setText(year);
        activity.findViewById(R.id.btnDone).performClick();
        return activity;
    }

    /**
     * Gives a birth date that many years before today, shifted by daysAdded. For example, 13 and 1
     * put the birthday tomorrow, so the user is still twelve. Calendar.MONTH counts from zero,
     * hence the +1 for the month field.
     */
    private AgeActivity enterYearsAgo(int years, int daysAdded) {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -years);
        birth.add(Calendar.DAY_OF_MONTH, daysAdded);
        return enter(String.valueOf(birth.get(Calendar.DAY_OF_MONTH)),
                String.valueOf(birth.get(Calendar.MONTH) + 1), String.valueOf(birth.get(Calendar.YEAR)));
    }

    /** Checks the load screen was started, without opening it: its request would answer during a later test. */
    private void assertLoadStarted(AgeActivity activity) {
        assertEquals(LoadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adultDateLeadsToLoadScreen() {
        AgeActivity activity = enter("1", "2", "1990");
        assertFalse(ChildPreferences.isChild(app));
        assertTrue(activity.isFinishing());
        assertLoadStarted(activity);
    }

    @Test
    public void limitIsThirteenYearsToTheDay() {
        // Exactly thirteen years to the day counts as adult, and an adult is still asked for
        // consent.
        enterYearsAgo(13, 0);
        assertFalse(ChildPreferences.isChild(app));
        assertTrue(GdprPreferences.isGdprShow(app));

        enterYearsAgo(13, 1);
        assertTrue(ChildPreferences.isChild(app));
        // A child gets no personalized ads and is not asked for consent.
        assertFalse(GdprPreferences.isPersonalize(app));
        assertFalse(GdprPreferences.isGdprShow(app));
    }

    @Test
    public void emptyOrNonNumericFieldShowsHintAndStays() {
        // An empty day and a word in the month field each leave the screen open, start nothing,
        // and show the subtitle as a toast.
        for (AgeActivity activity : new AgeActivity[]{enter("", "2", "1990"), enter("1", "May", "1990")}) {
            assertEquals(app.getString(R.string.activity_age_subtitle), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void settledConsentGoesStraightOn() {
        // A consent stored before the screen opens makes it finish and start loading during setup,
        // with no date entered.
        GdprPreferences.setIsPersonalize(app, true);
        AgeActivity activity = Robolectric.buildActivity(AgeActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertLoadStarted(activity);
    }
}
