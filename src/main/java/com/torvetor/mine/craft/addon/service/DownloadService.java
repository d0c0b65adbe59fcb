/*
 * Downloads one file per intent into the mod folder on external storage and reports to the
 * caller's ResultReceiver. onHandleIntent reads the URL, service id and receiver from the intent,
 * streams the body to a file named after the last URL path segment, and sends a STATUS_PROCESS
 * percentage per chunk; a .zip is then unpacked by unzip into a folder of the same base name and
 * deleted. The result is STATUS_OK, or STATUS_ERROR_STORAGE for any exception in the try block.
 * The static helpers locate storage: getPhoneSdCardMcpePath picks the folder, falling back to
 * getAllStorageLocations, which merges two mount tables and drops duplicate volumes.
 */
package com.torvetor.mine.craft.addon.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.webkit.MimeTypeMap;

import com.torvetor.mine.craft.addon.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 */
public class DownloadService extends IntentService {

    /**
     * Keys of the storage locations map
     */
    public static final String EXTERNAL_SD_CARD = "externalSdCard";
    public static final String SD_CARD = "sdCard";

    /**
     * Intent extra and result Bundle keys; every Bundle sent to the receiver carries SERVICE_ID,
     * and progress messages add PROGRESS.
     */
    public static String SERVICE_ID = "service_id";
    public static String RECEIVER = "receiver";
    public static String PROGRESS = "progress";
    public static String URL = "url";

    /**
     * Result codes passed to ResultReceiver.send: STATUS_PROCESS for each progress step, STATUS_OK
     * once after download and any extraction, STATUS_ERROR_STORAGE for any exception in the try
     * block, whatever its cause.
     */
    public static int STATUS_ERROR_STORAGE = -12;
    public static int STATUS_PROCESS = 0;
    public static int STATUS_OK = 1;

    /**
     * Set from each intent at the start of onHandleIntent and copied into each result, so the
     * receiver can tell which download a message belongs to; IntentService handles intents one
     * after another on one worker thread, so one value is live at a time.
     */
    private String serviceId;

    public DownloadService() {
        // The string names the IntentService worker thread.
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        serviceId = intent.getStringExtra(SERVICE_ID);
        String url = intent.getStringExtra(URL);
        final String name = getNameByUri(url);
        final ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);

        InputStream input = null;
        OutputStream output = null;

        try {
            URL connectUrl = new URL(url);
            URLConnection connection = connectUrl.openConnection();
            connection.connect();
            // This can be -1 when the length is unknown; progress then stays at 0.
            int lengthOfFile = connection.getContentLength();

            input = new BufferedInputStream(connection.getInputStream());

            // getPhoneSdCardMcpePath may already create the folder; mkdir makes only the last
            // level, so its parent must exist.
            File internalStorageDir = getPhoneSdCardMcpePath(this);
            if (!internalStorageDir.exists()) {
                internalStorageDir.mkdir();
            }

            // The extension drives the zip branch below and dirName names the extraction folder,
            // e.g. "zip" and "MCPE-37225".
            final String extension = getFileExtension(name);
            final String dirName = getNameWithoutExtension(name);
            String outPath = getPhoneSdCardMcpePath(this).getPath() + "/" + name;

            // A file of the same name is overwritten, since FileOutputStream truncates it.
            output = new FileOutputStream(outPath);

            byte[] data = new byte[1024];

            int count;
            long total = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                Bundle resultData = new Bundle();
                resultData.putString(SERVICE_ID, serviceId);
                // Cumulative percent computed in long, so total * 100 cannot overflow int on large
                // files; e.g. 512000 of 1024000 bytes gives 50. One message goes out per read of
                // up to 1024 bytes, before that chunk is written.
                resultData.putInt(PROGRESS, lengthOfFile > 0 ? (int) (total * 100 / lengthOfFile) : 0);
                receiver.send(STATUS_PROCESS, resultData);

                output.write(data, 0, count);
            }

            // Streams are closed before unzipping so the whole zip is on disk when ZipFile opens
            // it.
            output.flush();
            output.close();
            input.close();

            // Only an extension exactly equal to "zip" triggers extraction; other files stay as
            // downloaded.
            if (extension.equals("zip")) {
                // Extracts next to the download, e.g. into the mod folder's "MCPE-37225/"
                // subfolder.
                String extractPath = getPhoneSdCardMcpePath(this).getPath() + "/" + dirName + "/";
                unzip(outPath, extractPath);
            }

            // Sent only after both the download and any extraction succeed.
            Bundle resultData = new Bundle();
            resultData.putString(SERVICE_ID, serviceId);
            receiver.send(STATUS_OK, resultData);

        } catch (Exception e) {
            // Close errors are swallowed so the error status below is still sent.
            try { if (output != null) output.close(); } catch (Exception ignored) {}
            try { if (input != null) input.close(); } catch (Exception ignored) {}
            Bundle resultData = new Bundle();
            resultData.putString(SERVICE_ID, serviceId);
            // Network, file, unzip and entry-path failures all arrive here and are reported with
            // the same code.
            receiver.send(STATUS_ERROR_STORAGE, resultData);
        }
    }

    /**
     * Delegates to Android's MimeTypeMap, which takes the extension from the end of a URL or file
     * name, e.g. "zip".
     */
    public static String getFileExtension(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    /**
     * For removing file extension. For answering on question "How will named folder with zip file?"
     *
     * @param name name of a file with extension like: "MCPE-37225.zip"
     * @return string without extension like: "MCPE-37225"
     */
    private String getNameWithoutExtension(String name) {
        String extension = getFileExtension(name);
        // Drops the extension and its dot: for "MCPE-37225.zip", 14 minus 3 minus 1 gives
        // substring(0, 10), which is "MCPE-37225".
        return name.substring(0, name.length() - extension.length() - 1);
    }

    /**
     * Writes every entry of zipPath under extractPath, then deletes the zip; the first exception
     * stops the loop, leaves the zip in place and propagates to the caller.
     */
    private void unzip(String zipPath, String extractPath) throws Exception {
        File pathToZip = new File(zipPath);
        ZipFile zipFile = new ZipFile(pathToZip);
        //noinspection ResultOfMethodCallIgnored
        new File(extractPath).mkdir();
        Enumeration<? extends ZipEntry> zipFileEntries = zipFile.entries();
        // The trailing separator makes the prefix test match whole folder names, so "/mods/a/"
        // does not accept a path like "/mods/ab/x".
        String canonicalExtractDir = new File(extractPath).getCanonicalPath() + File.separator;

        // Process each entry
        while (zipFileEntries.hasMoreElements()) {
            // grab a zip file entry
            ZipEntry entry = zipFileEntries.nextElement();
            String currentEntry = entry.getName();
            // Entry names are relative paths, e.g. "textures/a.png", resolved against the target
            // folder.
            File destFile = new File(extractPath, currentEntry);
            File destinationParent = destFile.getParentFile();

            // Rejects entries whose resolved path falls outside the target folder, such as "../x".
            // Both sides are canonical, so a storage root reached through a symlink still passes.
            if (!destFile.getCanonicalPath().startsWith(canonicalExtractDir)) {
                // The exception leaves unzip and reaches onHandleIntent's catch, which reports
                // STATUS_ERROR_STORAGE; entries already written stay on disk.
                throw new SecurityException("!CanonicalPath");
            }

            //noinspection ResultOfMethodCallIgnored
            destinationParent.mkdirs();
            // A directory entry writes nothing here; its folder comes into being through mkdirs
            // when a file inside it is written.
            if (!entry.isDirectory()) {
                BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
                int currentByte;
                // establish buffer for writing file
                byte[] data = new byte[2048];
                // write the current file to disk
                FileOutputStream fos = new FileOutputStream(destFile);
                BufferedOutputStream dest = new BufferedOutputStream(fos, 2048);
                // read and write until last byte is encountered
                while ((currentByte = is.read(data, 0, 2048)) != -1) {
                    dest.write(data, 0, currentByte);
                }
                dest.flush();
                dest.close();
                is.close();
            }
        }
        zipFile.close();

        // delete the file
        try {
            //noinspection ResultOfMethodCallIgnored
            pathToZip.delete();
        } catch (Exception ignored) {
        }
    }

    public static String getNameByUri(String uri) {
        // getPathSegments returns decoded segments; a URL with no path gives an empty list, and
        // get(-1) then throws.
        List<String> segment = Uri.parse(uri).getPathSegments();
        return segment.get(segment.size() - 1);
    }

    /**
     * For checking availability for using sdcard
     */
    public static boolean isAvailable() {
        String state = Environment.getExternalStorageState();
        // True when storage can at least be read, including read-only; isWritable below needs
        // MEDIA_MOUNTED.
        return Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static String getSdCardPath() {
        // Adds a trailing slash so a file name can be appended directly.
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }

    public static boolean isWritable() {
        boolean isWritable = false;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            isWritable = true;
        }
        return isWritable;
    }

    /**
     * Builds a map of distinct writable storage roots. Candidates come from /proc/mounts, and only
     * those also named in /system/etc/vold.fstab are kept; "/mnt/sdcard" is seeded into both lists
     * so it survives the match whenever it exists. Roots whose top-level listing looks identical
     * count as one.
     */
    public static Map<String, File> getAllStorageLocations() {
        Map<String, File> map = new HashMap<>(10);

        List<String> mountsList = new ArrayList<>(10);
        List<String> voldsList = new ArrayList<>(10);

        mountsList.add("/mnt/sdcard");
        voldsList.add("/mnt/sdcard");

        try {
            File mountFile = new File("/proc/mounts");
            if (mountFile.exists()) {
                Scanner scanner = new Scanner(mountFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    // Only vold-managed block devices; the second space-separated field is the
                    // mount point, e.g. "/dev/block/vold/179:1 /mnt/extsd vfat" gives
                    // "/mnt/extsd".
                    if (line.startsWith("/dev/block/vold/")) {
                        String[] lineElements = line.split(" ");
                        String element = lineElements[1];

                        // don't add the default mount path
                        // it's already in the list.
                        if (!element.equals("/mnt/sdcard")) {
                            mountsList.add(element);
                        }
                    }
                }
                scanner.close();
            }
        } catch (Exception e) {
            // A read failure only skips this source; entries gathered before it stay in the list.
            e.printStackTrace();
        }

        try {
            File voldFile = new File("/system/etc/vold.fstab");
            if (voldFile.exists()) {
                Scanner scanner = new Scanner(voldFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    if (line.startsWith("dev_mount")) {
                        String[] lineElements = line.split(" ");
                        // The third field is the mount path, and any ":" suffix is cut, e.g.
                        // "/mnt/extsd:auto" becomes "/mnt/extsd".
                        String element = lineElements[2];

                        if (element.contains(":")) {
                            element = element.substring(0, element.indexOf(":"));
                        }

                        if (!element.equals("/mnt/sdcard")) {
                            voldsList.add(element);
                        }
                    }
                }
                scanner.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // keep only mounts that are also listed in vold
        for (int i = 0; i < mountsList.size(); i++) {
            // Decrementing after remove keeps i on the element that shifted into the freed slot.
            if (!voldsList.contains(mountsList.get(i))) {
                mountsList.remove(i);
                i--;
            }
        }

        voldsList.clear();
        List<String> finalList = new ArrayList<>(10);

        for (String path : mountsList) {
            File file = new File(path);
            boolean writable;
            // Missing paths and non-directories are skipped.
            if (file.exists() && file.isDirectory()) {
                writable = file.canWrite();
            } else {
                continue;
            }

            if (file.exists() && writable) {
                // Получаем список файлов в корне
                File[] files = file.listFiles();
                // Строка-индификатор
                String fileText = "[";
                // The fingerprint joins each root entry's name hash and size; two mount points
                // showing the same root yield the same string, and only the first is kept. An
                // empty or unreadable listing gives "[]".
                if (files != null) {
                    for (File file1 : files) {
                        fileText += file1.getName().hashCode() + ":" + file1.length() + ", ";
                    }
                }
                fileText += "]";
                if (!finalList.contains(fileText)) {
                    // Keys follow discovery order: the first is "sdCard", the second
                    // "externalSdCard", then "sdCard_2", "sdCard_3" and so on from the map size.
                    String key = SD_CARD + "_" + map.size();
                    if (map.size() == 0) {
                        key = SD_CARD;
                    } else if (map.size() == 1) {
                        key = EXTERNAL_SD_CARD;
                    }
                    finalList.add(fileText);
                    map.put(key, file);
                }
            }
        }

        mountsList.clear();

        if (map.isEmpty()) {
            // With this fallback the map always holds an SD_CARD key: either the first root found
            // was stored under it or this entry is.
            map.put(SD_CARD, Environment.getExternalStorageDirectory());
        }
        return map;
    }

    /**
     * /mnt/sdcard/ I give more priority for builtIn sdcard rather than other sdcards
     * (like usb and sd cards).
     */
    public static File getPhoneSdCardPath() {
        // Returns the first root found, or the default external storage directory when none
        // qualified.
        return getAllStorageLocations().get(SD_CARD);
    }

    /**
     * Folder for mods on the sdcard.
     */
    public static File getPhoneSdCardMcpePath(Context context) {
        File file;
        // The first attempt uses the default external storage directory plus the folder_mod string
        // resource; mkdir creates only the last level.
        try {
            // First - try standard sdcard
            file = new File(Environment.getExternalStorageDirectory().getPath(),
                    context.getString(R.string.folder_mod));
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.mkdir();
            }
        } catch (Exception e) {
            // Reached only if the first attempt throws; it uses the first root from
            // getAllStorageLocations, and a failure here propagates to the caller.
            try {
                // If problem, then try builtin sdcard as the first sdcard
                file = new File(getPhoneSdCardPath(), context.getString(R.string.folder_mod));
                if (!file.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.mkdir();
                }
            } catch (Exception e1) {
                throw e1;
            }
        }

        return file;
    }
}
