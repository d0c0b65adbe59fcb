package com.torvetor.mine.craft.addon.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the mod ID of this application.
 */
public class ThisModIdPreferences {

    // Address for this Id.
    private static final String THIS_MOD_ID = "THIS_MOD_ID";

    // Value to indicate if it was initialized.
    private static int mThisModId = -1;

    /**
     * Saving this mod ID to local storage.
     *
     * @param context for locating SharedPreferences.
     * @param thisModId mod ID of this application.
     */
    public static void setThisModId(Context context, int thisModId) {
        // The value -1 doubles as the "not loaded" marker, so setting -1 forces a reload on the
        // next read.
        mThisModId = thisModId;
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(THIS_MOD_ID, mThisModId);
        editor.commit();
    }

    /**
     * Loading this mod ID from local storage.
     *
     * @param context for locating SharedPreferences.
     * @return mod ID of this application, or -1 if not saved.
     */
    private static int loadThisModId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(THIS_MOD_ID, -1);
    }


    /**
     * Receiving this mod ID.
     *
     * @param context for locating SharedPreferences.
     * @return mod ID of this application.
     */
    public static int getThisModId(Context context) {
        // When no ID was stored, this returns -1 and retries the storage read on every call.
        if (mThisModId == -1) {
            mThisModId = loadThisModId(context);
        }
        return mThisModId;
    }

}
