package com.torvetor.mine.craft.addon.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Processing like or unlike mod.
 */
public class LikePreferences {

    // Address for like mods.
    private static final String LIKE_MODS = "LIKE_MODS";

    // Caching for performance optimization;
    private static List<String> mLikeMods;

    /**
     * Checking if this mod is like.
     *
     * @param context for locating SharedPreferences.
     * @param id of the mod.
     * @return in true if like.
     */
    public static boolean isLike(Context context, String id) {
        if (mLikeMods == null) {
            loadLikeMods(context);
        }
        // A linear lookup over the cached list of liked ids.
        return mLikeMods.contains(id);
    }

    /**
     * Load mods from the SharedPreferences to the cache.
     *
     * @param context for locating SharedPreferences.
     */
    private static void loadLikeMods(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // The "[]" default makes Gson return an empty list rather than null on first use.
        String json = sharedPreferences.getString(LIKE_MODS, "[]");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        mLikeMods = gson.fromJson(json, type);
    }

    /**
     * Save mods from cache to the SharedPreferences.
     *
     * @param context for locating SharedPreferences
     */
    private static void saveLikeMods(Context context) {
        Gson gson = new Gson();
        String json = gson.toJson(mLikeMods);
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LIKE_MODS, json);
        editor.commit();
    }

    /**
     * Unlikes the mod if it was liked, likes it otherwise.
     *
     * @param context for locating SharedPreferences
     * @param id id of the mod
     */
    public static void changeBookmark(Context context, String id) {
        if (mLikeMods == null) {
            loadLikeMods(context);
        }

        // Toggles the id. Because an id is added only when it is absent, the list holds no
        // duplicates.
        if (mLikeMods.contains(id)) {
            mLikeMods.remove(id);
        } else {
            mLikeMods.add(id);
        }

        // The whole list is written back after every toggle.
        saveLikeMods(context);
    }
}
