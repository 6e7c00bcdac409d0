/*
 * Gson-mapped article from the web service: each field is filled from the JSON key in its
 * SerializedName, and the getters only read. Keys absent from the JSON leave numbers at 0 and
 * objects at null, so callers must expect null lists, Category and Media. Because the class is
 * Serializable, every field type must be serializable too.
 */
package com.telroren.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Article implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("date")
    private Date date;

    @SerializedName("slug")
    private String slug;

    @SerializedName("link")
    private String link;

    @SerializedName("bodies")
    private ArrayList<String> bodies;

    @SerializedName("title")
    private String title;

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category")
    private Category category;

    @SerializedName("media")
    private Media media;

    @SerializedName("iframe_srcs")
    private ArrayList<String> iframeSrcs;

    @SerializedName("minut_a_minuts")
    private String minutAMinuts;

    /**
     * Returns the stored list itself, so changes a caller makes also change this article.
     */
    public ArrayList<String> getBodies() {
        return bodies;
    }

    public Category getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Date getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public ArrayList<String> getIframeSrcs() {
        return iframeSrcs;
    }

    public Media getMedia() {
        return media;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getMinutAMinuts() {
        return minutAMinuts;
    }
}
