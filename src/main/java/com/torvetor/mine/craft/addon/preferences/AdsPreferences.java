package com.torvetor.mine.craft.addon.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvetor.mine.craft.addon.enums.AdsType;

/**
 * Handles which network will there be for loading ads.
 */
public class AdsPreferences {

    // Saving addresses for Integer.
    private static final String ADS_TYPE = "ADS_TYPE";

    /**
     * Setting network for future loading ads
     *
     * @param context for reading SharedPreferences.
     * @param adsType value from AdsType.
     */
    public static void setAdsType(Context context, AdsType adsType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores the ordinal, so the mapping depends on the declaration order in AdsType.
        editor.putInt(ADS_TYPE, adsType.ordinal());
        editor.commit();
    }

    /**
     * Receiving which network ads will be loaded.
     *
     * @param context for reading SharedPreferences.
     * @return value from AdsType.
     */
    public static AdsType getAdsType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // Falls back to NULL when nothing was saved. A stored ordinal outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        return AdsType.values()[sharedPreferences.getInt(ADS_TYPE, AdsType.NULL.ordinal())];
    }

}
