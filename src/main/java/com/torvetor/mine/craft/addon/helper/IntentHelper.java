package com.torvetor.mine.craft.addon.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torvetor.mine.craft.addon.preferences.DataPreferences;
import com.torvetor.mine.craft.addon.service.DownloadService;

import java.io.File;

/**
 * Intents to the game and to store pages.
 */
public class IntentHelper {
    private static final String MCPE_PACKAGE = "com.mojang.minecraftpe";
    private static final String GP_LINK = "https://play.google.com/store/apps/details?id=";

    public static boolean isExistMcpe(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MCPE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startGpMcpe(Context context) {
        startGp(context, MCPE_PACKAGE);
    }

    public static void startGpThis(Context context) {
        startGp(context, context.getPackageName());
    }

    public static void startGp(Context context, String packageName) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(GP_LINK + packageName)));
    }

    public static void startMore(Context context) {
        String link = DataPreferences.getData(context).getConfig().getMoreAppsLink();
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Hands the file that DownloadService saved for modUrl to the game. A zip was unpacked into
     * its folder and deleted, so for a zip the game itself is started.
     */
    public static void startMcpeMod(Context context, String modUrl) {
        String name = DownloadService.getNameByUri(modUrl);
        if (DownloadService.getFileExtension(name).equals("zip")) {
            start(context, context.getPackageManager().getLaunchIntentForPackage(MCPE_PACKAGE));
            return;
        }
        File file = new File(DownloadService.getPhoneSdCardMcpePath(context), name);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(MCPE_PACKAGE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // No app to answer (or no launch intent) is not an error for the caller.
        if (intent == null) return;
        try {
            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }
}
