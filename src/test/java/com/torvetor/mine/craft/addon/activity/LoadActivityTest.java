package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.model.Data;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;

public class LoadActivityTest extends AppTestBase {

    @Test
    public void catalogueIsSavedThenConsentScreenOpens() throws Exception {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        idleUntil(activity::isFinishing);
        // Drop the cache so the data is read back from storage.
        ReflectionHelpers.setStaticField(DataPreferences.class, "mData", null);
        Data data = DataPreferences.getData(app);
        assertEquals(3, data.getData().size());
        assertEquals(1000, (int) data.getConfig().getLoadingDuration());
        PpActivity pp = next(activity, PpActivity.class);
        // Let its start wait end here, or its thread would move on during a later test.
        idleUntil(pp::isFinishing);
    }

    @Test
    public void httpErrorOrFailedCallShowsRetryDialogWhoseButtonLoadsAgain() throws Exception {
        startServer(Files.createTempDirectory("empty").toFile()); // no catalogue there: 404
        retryLoadsOnceServerIsBack();
        stopServer();
        retryLoadsOnceServerIsBack();
    }

    @Test
    public void failureAnsweredAfterTheScreenIsGoneShowsNoDialog() throws Exception {
        stopServer();
        // Takes the request and gives no answer; closing it makes the call fail.
        ServerSocket silent = new ServerSocket(URI.create(app.getString(R.string.server_url)).getPort());
        Robolectric.buildActivity(LoadActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        silent.close();
        // Wait until the failed call has posted its answer, then deliver it.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void retryLoadsOnceServerIsBack() throws Exception {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        startServer(new File("stubs/data"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(activity::isFinishing);
        // PpActivity is not opened here: its start wait would open MainActivity during the next round.
        assertEquals(PpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
