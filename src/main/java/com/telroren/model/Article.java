package com.telroren.model;

import c.d.c.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Only getters and no setters. This class never assigns its fields, so each stays 0 or null unless
 * set from outside.
 */
public class Article implements Serializable {

    @c_2("id")
    private int id;

    @c_2("date")
    private Date date;

    @c_2("slug")
    private String slug;

    @c_2("link")
    private String link;

    /**
     * Plain string list, returned as the same list instance, so callers' changes show here.
     */
    @c_2("bodies")
    private ArrayList<String> bodies;

    @c_2("title")
    private String title;

    @c_2("category_id")
    private int categoryId;

    @c_2("category")
    private Category category;

    @c_2("media")
    private Media media;

    /**
     * Returned directly, like bodies, and null when never set.
     */
    @c_2("iframe_srcs")
    private ArrayList<String> iframeSrcs;

    @c_2("minut_a_minuts")
    private String minutAMinuts;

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
