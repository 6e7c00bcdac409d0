/*
 * Gson-mapped prediction item from the web service, shaped like Article but holding a list of
 * SignPrediction entries, a video source, a comments URL and a numeric prediction type.
 */
package com.telroren.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Prediction implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("date")
    private Date date;

    @SerializedName("slug")
    private String slug;

    @SerializedName("link")
    private String link;

    /**
     * Filled from the "predictions" key, even though the field and its getter are named bodies.
     */
    @SerializedName("predictions")
    private ArrayList<SignPrediction> bodies;

    @SerializedName("title")
    private String title;

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category")
    private Category category;

    @SerializedName("video_src")
    private String videoSrc;

    @SerializedName("comments_url")
    private String commentsUrl;

    @SerializedName("media")
    private Media media;

    /**
     * Left at 0 when the JSON has no prediction_type, so a 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("prediction_type")
    private int predictionType;

    /**
     * Returns the stored list itself, which is null when the key was absent.
     */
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
