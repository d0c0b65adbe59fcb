package com.torvetor.mine.craft.addon.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Processing user's request according to GDPR requirements.
 */
public class GdprPreferences {

    // Cache for better performance.
    private static int mIsPersonalize = -1;

    // Keys for addresses for SharedPreferences.
    private static final String IS_PERSONALIZE = "IS_PERSONALIZE";
    private static final String IS_GDPR_SHOW = "IS_GDPR_SHOW";

    /**
     * Reading cache for receiving user's request.
     *
     * @param context for locating SharedPreferences.
     */
    private static void readIsPersonalize(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // Default: true
        mIsPersonalize = sharedPreferences.getInt(IS_PERSONALIZE, 1);
    }

    /**
     * Indicates for perform to load personalize or non-personalize advertisement.
     *
     * @param isPersonalize provide in true.
     * @param context for locating SharedPreferences.
     */
    public static void setIsPersonalize(Context context, boolean isPersonalize) {
        // Any change to the personalization choice also marks the GDPR dialog as handled.
        mIsPersonalize = isPersonalize ? 1 : 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(IS_PERSONALIZE, mIsPersonalize);
        editor.commit();
        setIsGdprShow(context);
    }

    /**
     * Indicates if we need to show GDPR dialog.
     *
     * @param context for locating SharedPreferences.
     * @return in true if we need to show. Otherwise - in false.
     */
    public static boolean isGdprShow(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // Returns true until setIsPersonalize has been called at least once.
        return sharedPreferences.getBoolean(IS_GDPR_SHOW, true);
    }

    /**
     * Marks that the GDPR dialog doesn't need to be shown anymore.
     *
     * @param context for locating SharedPreferences.
     */
    private static void setIsGdprShow(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_GDPR_SHOW, false);
        editor.commit();
    }

    /**
     * Getting user's request for advertisement personalization.
     *
     * @param context for locating SharedPreferences.
     * @return in true is need to load personalized advertisement. In false - non-personalized.
     */
    public static boolean isPersonalize(Context context) {
        // A value of -1 means not loaded yet. When no value was stored, the default is 1, meaning
        // personalized.
        if (mIsPersonalize == -1) {
            readIsPersonalize(context);
        }
        return mIsPersonalize == 1;
    }
}
