package com.torvetor.mine.craft.addon.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torvetor.mine.craft.addon.model.Data;

/**
 * Provides access to Data object in any application part.
 */
public class DataPreferences {

    // Address for Data object.
    private static final String DATA = "DATA";

    // Cache for getting faster
    private static Data mData;

    /**
     * Save new data.
     *
     * @param context for reading SharedPreferences
     * @param data Data object
     */
    public static void setServerData(Context context, Data data) {
        // The cache is replaced before the write, so getData returns this object without reading
        // it back from disk.
        mData = data;
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(mData);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DATA, json);
        editor.commit();
    }

    /**
     * Reading existing.
     *
     * @param context for reading SharedPreferences.
     */
    private static void readData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // When nothing was saved, Gson parses the empty string to null, so getData returns null
        // and rereads storage on every call.
        String json = sharedPreferences.getString(DATA, "");
        Gson gson = new Gson();
        mData = gson.fromJson(json, Data.class);
    }

    /**
     * Receiving existing Data object.
     *
     * @return ready to use Data object.
     */
    public static Data getData(Context context) {
        if (mData == null) {
            readData(context);
        }
        return mData;
    }

}
