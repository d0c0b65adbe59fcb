/*
 * One entry of Config's more_apps list, mapped by Gson from the JSON keys "icon" and "bundle";
 * both are plain strings, null when absent.
 */
package com.torvetor.mine.craft.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreApp {

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("bundle")
    @Expose
    private String bundle;

    public String getBundle() {
        return bundle;
    }

    public String getIcon() {
        return icon;
    }

}
