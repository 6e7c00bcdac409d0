/*
 * Gson-mapped image record whose sized URLs are built from path and url.
 */
package com.telroren.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Media implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("path")
    private String path;

    @SerializedName("description")
    private String description;

    @SerializedName("url")
    private String url;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Joins the fixed base, path, "300/" and url with no separators added, e.g. path "img/" and
     * url "a.jpg" end in "img/300/a.jpg"; null parts appear as "null".
     */
    public String getUrlMedia300() {
        return "https://cdn.example/" + path + "300/" + url;
    }

    public String getUrlMedia760() {
        return "https://cdn.example/" + path + "760/" + url;
    }
}
