/*
 * Exercises the mod detail screen, ModActivity, under Robolectric: before each test mod 102 is
 * selected, then each test opens the screen and taps Download. The tests check which branch the
 * screen takes depending on whether the game package is installed and on the state of the storage
 * write permission. If the permission is already granted, the screen finishes and ModLoadActivity
 * comes next. If the game is missing, a dialog offers the game's store page. Otherwise the result
 * of a permission request with code 911 decides, or a rationale snackbar leads to the app
 * settings. Robolectric shadows record started activities and permission requests, so each test
 * reads them in the order they happened.
 */
package com.torvetor.mine.craft.addon.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ModActivityTest extends AppTestBase {
    /**
     * Passed as the permissions argument of onRequestPermissionsResult, matching the single
     * permission the screen requests.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE};

    @Before
    public void pickDragons() throws Exception {
        // The screen reads the selected mod id from preferences, so it must be stored before the
        // activity is built; 102 is the entry whose title and description the first test checks.
        loadCatalogue();
        ThisModIdPreferences.setThisModId(app, 102);
    }

    private ModActivity openAndDownload() {
        // setup() runs create, start and resume, so the layout and click listeners exist before
        // the click.
        ModActivity activity = Robolectric.buildActivity(ModActivity.class).setup().get();
        activity.findViewById(R.id.btnDownload).performClick();
        return activity;
    }

    @Test
    public void showsModAndDownloadOpensLoadScreen() {
        installGame();
        // With the permission granted before the click, no request is made and the screen goes
        // straight on.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        ModActivity activity = openAndDownload();
        assertEquals("Dragons Add-on", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Adds three tameable dragons that can be ridden over the world.",
                ((TextView) activity.findViewById(R.id.description)).getText().toString());
        assertTrue(activity.isFinishing());
        next(activity, ModLoadActivity.class);
    }

    @Test
    public void withoutGameDialogInstallOpensGameStorePage() {
        ModActivity activity = openAndDownload();
        // No installGame here, so the screen shows a dialog instead; getLatestDialog returns the
        // most recently shown one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the button handler run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Checks only the package id, not the exact form of the store address.
        assertTrue(store.getDataString().contains("id=com.mojang.minecraftpe"));
        // The screen stays open behind the store page.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void permissionRequestResultDecidesWhetherToGoOn() {
        installGame();
        ModActivity activity = openAndDownload();
        // Game installed, permission neither granted nor flagged for a rationale, so the screen
        // asks for it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(911, request.requestCode);
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Draining this start means the assertNull after the denial sees only activities started
        // by the denial itself.
        shadowOf(activity).getNextStartedActivity(); // the system's request screen

        activity.onRequestPermissionsResult(911, STORAGE, new int[]{PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_no), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The permission is also granted in the shadow application, so any check of the permission
        // state after the callback agrees with the GRANTED result.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(911, STORAGE, new int[]{PERMISSION_GRANTED});
        next(activity, ModLoadActivity.class);
    }

    @Test
    public void rationaleShowsSnackbarLeadingToAppSettings() {
        installGame();
        // With the rationale flag set, the screen explains instead of requesting.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        ModActivity activity = openAndDownload();
        // Lets posted UI work, such as showing the snackbar, run before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Snackbar views are found through Material library ids inside the activity's own view
        // tree.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.permission_no), text.getText().toString());

        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        assertEquals(911, settings.requestCode);

        // Coming back from the settings, where the permission was granted, runs the checks again.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // The test sends RESULT_CANCELED and still expects the next screen, so the decision rests
        // on the permission state, not on the result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        next(activity, ModLoadActivity.class);
    }
}
