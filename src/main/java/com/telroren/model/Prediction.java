package com.telroren.model;

import c.d.c.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Getters only. Fields stay 0 or null unless set from outside this class.
 */
public class Prediction implements Serializable {

    @c_2("id")
    private int id;

    @c_2("date")
    private Date date;

    @c_2("slug")
    private String slug;

    @c_2("link")
    private String link;

    /**
     * The annotation key is "predictions", but the field and getter are named bodies. Entries are
     * SignPrediction objects, unlike Article's string bodies.
     */
    @c_2("predictions")
    private ArrayList<SignPrediction> bodies;

    @c_2("title")
    private String title;

    @c_2("category_id")
    private int categoryId;

    @c_2("category")
    private Category category;

    @c_2("video_src")
    private String videoSrc;

    @c_2("comments_url")
    private String commentsUrl;

    @c_2("media")
    private Media media;

    /**
     * Plain int with no mapping in this class. An unset value reads as 0.
     */
    @c_2("prediction_type")
    private int predictionType;

    public ArrayList<SignPrediction> getBodies() {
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

    public Media getMedia() {
        return media;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public String getLink() {
        return link;
    }

    public String getCommentsUrl() {
        return commentsUrl;
    }

    public int getPredictionType() {
        return predictionType;
    }
}
