/*
 * Tests the download screen ModLoadActivity. Opening the screen only records a DownloadService
 * start, so the tests run that service themselves and then poll until the screen reacts. The first
 * test follows zip mod 101 from 0% progress and a disabled button, through unpacking into the mod
 * folder, to a guide button that opens ModGuideActivity. The second stops the catalogue server so
 * downloads fail, then checks the non-cancelable error dialog. Its Repeat button starts a run with
 * a new SERVICE_ID, reports from an older run are ignored after the screen is stopped and started,
 * and Close finishes the screen.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;
import com.torvetor.mine.craft.addon.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class ModLoadActivityTest extends AppTestBase {

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle, as
     * stop().start() does below.
     */
    private ActivityController<ModLoadActivity> open(int modId) throws Exception {
        loadCatalogue();
        ThisModIdPreferences.setThisModId(app, modId);
        return Robolectric.buildActivity(ModLoadActivity.class).setup();
    }

    /** Runs the service the screen started, as the host does; it works on its own thread. */
    private Intent runService() {
        // Robolectric only records the start; nothing runs until the service is built here, and
        // startCommand passes flags 0 and start id 1.
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        return intent;
    }

    /**
     * For example, progress(0) is the progress label followed by " 0%", the button text before any
     * report arrives.
     */
    private String progress(int p) {
        return app.getString(R.string.activity_mod_load_btn_progress) + " " + p + "%";
    }

    /**
     * Waits for a showing dialog other than previous; null accepts the first one, while passing
     * the old dialog keeps it from being taken for the new one.
     */
    private AlertDialog errorDialogAfter(AlertDialog previous) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void zipIsDownloadedUnpackedAndLeadsToGuide() throws Exception {
        ModLoadActivity activity = open(101).get();
        TextView btn = activity.findViewById(R.id.btn);
        assertEquals(progress(0), btn.getText().toString());
        assertFalse(btn.isEnabled());
        // The colour while downloading, so a later check can show the finished button looks
        // different.
        int downloadingColor = ((ColorDrawable) btn.getBackground().getCurrent()).getColor();

        runService();
        // Polls the main looper because the service reports from its own thread.
        idleUntil(btn::isEnabled);
        assertTrue(btn.isEnabled());
        assertNotEquals(downloadingColor, ((ColorDrawable) btn.getBackground().getCurrent()).getColor());
        File folder = DownloadService.getPhoneSdCardMcpePath(app);
        assertEquals(app.getString(R.string.folder_mod), folder.getName());
        assertTrue(new File(folder, "castle_map/castle_map/level.dat").isFile());
        // The downloaded archive is deleted once unpacked.
        assertFalse(new File(folder, "castle_map.zip").exists());
        assertEquals(app.getString(R.string.activity_mod_guide), btn.getText().toString());

        btn.performClick();
        assertTrue(activity.isFinishing());
        next(activity, ModGuideActivity.class);
    }

    @Test
    public void failedDownloadOffersRepeatAndCloseWhileEarlierRunsAreIgnored() throws Exception {
        ActivityController<ModLoadActivity> controller = open(102);
        ModLoadActivity activity = controller.get();
        TextView btn = activity.findViewById(R.id.btn);
        // Stopping the server before the service runs makes the first download fail.
        server.stop();
        Intent first = runService();
        AlertDialog dialog = errorDialogAfter(null);
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent repeat = shadowOf(app).getNextStartedService();
        // Each run gets its own id, which the screen uses to tell its current run from earlier
        // ones.
        assertNotEquals(first.getStringExtra(DownloadService.SERVICE_ID), repeat.getStringExtra(DownloadService.SERVICE_ID));

        // Leaving and coming back starts a new run; the run from before reports success too late.
        controller.stop().start();
        // Builds a success report carrying the older run's id and sends it through that run's own
        // receiver; the screen must ignore it, leaving the button disabled at 0%.
        Bundle late = new Bundle();
        late.putString(DownloadService.SERVICE_ID, repeat.getStringExtra(DownloadService.SERVICE_ID));
        ((ResultReceiver) repeat.getParcelableExtra(DownloadService.RECEIVER)).send(DownloadService.STATUS_OK, late);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(btn.isEnabled());
        assertEquals(progress(0), btn.getText().toString());

        // The current run still reports: its failure shows the dialog again, and Close leaves.
        runService();
        // Passing the first dialog makes sure the dialog for the new failure is the one clicked.
        errorDialogAfter(dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
