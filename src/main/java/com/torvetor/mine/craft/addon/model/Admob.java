/*
 * Gson-mapped block holding the AdMob app id from "app_id" and, through Placements, the banner and
 * interstitial strings from "placements".
 */
package com.torvetor.mine.craft.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admob {

    @SerializedName("app_id")
    @Expose
    private String appId;

    @SerializedName("placements")
    @Expose
    private Placements placements;

    public String getAppId() {
        return appId;
    }

    public Placements getPlacements() {
        return placements;
    }

}
