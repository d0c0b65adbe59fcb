/*
 * Gson-mapped settings with a string under "key" and a list of strings under "disabled_networks";
 * the list stays null when the JSON omits it, so callers must check.
 */
package com.torvetor.mine.craft.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Appodeal {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("disabled_networks")
    @Expose
    private List<String> disabledNetworks = null;

    public List<String> getDisabledNetworks() {
        return disabledNetworks;
    }

    public String getKey() {
        return key;
    }

}
