package com.torvetor.mine.craft.addon.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Processing the application initialization ChildApp request
 */
public class ChildPreferences {

    // Cache for getting faster
    private static int mIsChild = -1;

    // Address for child.
    private static final String IS_CHILD = "IS_CHILD";

    /**
     * Reading request
     *
     * @param context for reading SharedPreferences
     */
    private static void readIsChild(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // Default: true
        mIsChild = sharedPreferences.getInt(IS_CHILD, 1);
    }

    /**
     * Setting request from user
     *
     * @param isChild indicates if application is for children
     */
    public static void setIsChild(Context context, boolean isChild) {
        // Updates the cache before writing, so later isChild calls skip the read from disk.
        mIsChild = isChild ? 1 : 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(IS_CHILD, mIsChild);
        editor.commit();
        // Marking the app as for children turns personalization off. That call also marks the GDPR
        // dialog as shown.
        if (mIsChild == 1) {
            GdprPreferences.setIsPersonalize(context, false);
        }
    }

    /**
     * Reading user request
     *
     * @return in true - application is for children.
     */
    public static boolean isChild(Context context) {
        // A value of -1 means not loaded yet. When no value was stored, readIsChild yields 1,
        // which reads as a children's app.
        if (mIsChild == -1) {
            readIsChild(context);
        }
        return mIsChild == 1;
    }
}
