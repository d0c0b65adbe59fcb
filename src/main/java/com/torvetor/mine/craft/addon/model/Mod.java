/*
 * Gson maps the server's JSON keys id, title, description, thumbnail and file onto the fields of
 * the same names, and the getters only return them.
 */
package com.torvetor.mine.craft.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mod {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("thumbnail")
    @Expose
    private Thumbnail thumbnail;

    /**
     * File here is a type of this model package, not java.io.File, which is not imported.
     */
    @SerializedName("file")
    @Expose
    private File file;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public File getFile() {
        return file;
    }

}
