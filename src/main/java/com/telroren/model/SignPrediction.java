/*
 * One entry in a Prediction's list: a title, an image URL, text content and the id read from the
 * "tagtegory_id" key, all filled by Gson and only read afterwards.
 */
package com.telroren.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignPrediction implements Serializable{

    @SerializedName("tagtegory_id")
    private int tagtegoryId;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTagtegoryId() {
        return tagtegoryId;
    }

    public String getTitle() {
        return title;
    }
}
