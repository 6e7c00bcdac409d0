package com.telroren.model;

import c.d.c.a.c_2;

import java.io.Serializable;

/**
 * Getters only. An unset tagtegoryId reads as 0, and the string fields read as null.
 */
public class SignPrediction implements Serializable{

    @c_2("tagtegory_id")
    private int tagtegoryId;

    @c_2("title")
    private String title;

    @c_2("image_url")
    private String imageUrl;

    @c_2("content")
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
