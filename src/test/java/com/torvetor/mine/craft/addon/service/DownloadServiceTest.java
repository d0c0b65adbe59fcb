/*
 * Tests DownloadService directly. The tests call onHandleIntent on the test thread, with a
 * ResultReceiver that records every status code and every progress value. The receiver's handler
 * uses the main looper, so download idles that looper before the tests read the lists. The tests
 * cover three cases: refusing a zip entry whose path climbs out of the target folder, unpacking
 * under an external storage root that is a symbolic link, and saving a non-zip file unchanged.
 */
package com.torvetor.mine.craft.addon.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.model.Mod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DownloadServiceTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance per test, so these lists start empty in each test.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();

    /** Runs one download on the test thread, then delivers its reports. */
    private void download(String url) {
        // Every report must carry the run id "run-1" back, as the receiver asserts.
        Intent intent = new Intent(app, DownloadService.class)
                .putExtra(DownloadService.URL, url)
                .putExtra(DownloadService.SERVICE_ID, "run-1")
                .putExtra(DownloadService.RECEIVER, new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int code, Bundle data) {
                        assertEquals("run-1", data.getString(DownloadService.SERVICE_ID));
                        codes.add(code);
                        if (code == DownloadService.STATUS_PROCESS) progress.add(data.getInt(DownloadService.PROGRESS));
                    }
                });
        // create() sets up the service; calling onHandleIntent directly runs the whole download
        // before this line returns.
        Robolectric.buildService(DownloadService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void zipEntryLeavingItsFolderIsRefused() throws Exception {
        // Builds the <package>/files layout that the download address below points into.
        File files = tmp.newFolder(app.getPackageName(), "files");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(files, "evil.zip")))) {
            // The "../" prefix makes the entry resolve to the parent of the folder it is unpacked
            // into.
            zip.putNextEntry(new ZipEntry("../evil.txt"));
            zip.write("outside".getBytes());
            zip.closeEntry();
        }
        startServer(tmp.getRoot());

        download(app.getString(R.string.server_url) + "files/" + app.getPackageName() + "/files/evil.zip");
        // Downloaded in full: the refusal comes from unpacking.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // The last report is the storage error, even though progress reached 100.
        assertEquals(DownloadService.STATUS_ERROR_STORAGE, (int) codes.get(codes.size() - 1));
        assertFalse(new File(DownloadService.getPhoneSdCardMcpePath(app), "evil.txt").exists());
    }

    @Test
    public void zipIsUnpackedUnderAStorageRootReachedThroughASymlink() throws Exception {
        // "storage" is a symbolic link to "real"; the file is checked through the real path, so
        // writing through the link must work.
        Path link = Files.createSymbolicLink(tmp.getRoot().toPath().resolve("storage"), tmp.newFolder("real").toPath());
        ShadowEnvironment.setExternalStorageDirectory(link);
        download(loadCatalogue().getData().get(0).getFile().getUrl());

        assertEquals(DownloadService.STATUS_OK, (int) codes.get(codes.size() - 1));
        assertTrue(new File(tmp.getRoot(), "real/" + app.getString(R.string.folder_mod) + "/castle_map/castle_map/level.dat").isFile());
    }

    @Test
    public void singleFileIsSavedAsItIsWithProgressUpToHundred() throws Exception {
        // Entry 1 is the dragons mod, whose file is an .mcaddon rather than a zip.
        Mod dragons = loadCatalogue().getData().get(1);
        download(dragons.getFile().getUrl());

        assertEquals(DownloadService.STATUS_OK, (int) codes.get(codes.size() - 1));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        File folder = DownloadService.getPhoneSdCardMcpePath(app);
        // The saved file must match the sample byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/" + app.getPackageName() + "/files/dragons.mcaddon").toPath()),
                Files.readAllBytes(new File(folder, "dragons.mcaddon").toPath()));
        // No folder named after the file exists, so nothing was unpacked.
        assertFalse(new File(folder, "dragons").exists());
    }
}
