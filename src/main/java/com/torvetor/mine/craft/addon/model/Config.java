/*
 * Gson-mapped settings block that Data carries under "config"; it groups the ad blocks (Appodeal,
 * Admob), the Appmetrica key, the more-apps list and link, and scalar options. Numbers use boxed
 * Double and Integer, so a key missing from the JSON leaves null rather than 0, and the getters
 * pass that null through. appodealPercentage is the only field with a setter; a changed value
 * reaches storage only when the containing Data goes through DataPreferences.setServerData, which
 * serializes it whole.
 */
package com.torvetor.mine.craft.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {

    @SerializedName("appmetrica")
    @Expose
    private Appmetrica appmetrica;

    @SerializedName("admob")
    @Expose
    private Admob admob;

    @SerializedName("appodeal")
    @Expose
    private Appodeal appodeal;

    @SerializedName("appodeal_percentage")
    @Expose
    private Double appodealPercentage;

    @SerializedName("force_mediation")
    @Expose
    private String forceMediation;

    @SerializedName("loading_duration")
    @Expose
    private Integer loadingDuration;

    @SerializedName("more_apps")
    @Expose
    private List<MoreApp> moreApps = null;

    @SerializedName("more_apps_link")
    @Expose
    private String moreAppsLink;

    public Admob getAdmob() {
        return admob;
    }

    public Appmetrica getAppmetrica() {
        return appmetrica;
    }

    public Appodeal getAppodeal() {
        return appodeal;
    }

    public Double getAppodealPercentage() {
        return appodealPercentage;
    }

    public void setAppodealPercentage(Double appodealPercentage) {
        this.appodealPercentage = appodealPercentage;
    }

    public String getForceMediation() {
        return forceMediation;
    }

    public Integer getLoadingDuration() {
        return loadingDuration;
    }

    public List<MoreApp> getMoreApps() {
        return moreApps;
    }

    public String getMoreAppsLink() {
        return moreAppsLink;
    }

}
