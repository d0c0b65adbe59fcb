/*
 * Gson-mapped wrapper for one "url" string; its simple name matches java.io.File, used in
 * DownloadService.
 */
package com.torvetor.mine.craft.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class File {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
