/*
 * Gson-mapped holder for one string read from the JSON key "key", null when absent.
 */
package com.torvetor.mine.craft.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appmetrica {

    @SerializedName("key")
    @Expose
    private String key;

    public String getKey() {
        return key;
    }

}
