/*
 * Root object Gson builds from the server JSON: a list of Mod under "data" and a Config under
 * "config". DataPreferences stores and caches it.
 */
package com.torvetor.mine.craft.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("data")
    @Expose
    private List<Mod> data = null;

    @SerializedName("config")
    @Expose
    private Config config;

    public Config getConfig() {
        return config;
    }

    public List<Mod> getData() {
        return data;
    }

}
