/*
 * Gson model for a category, with slug and name read from JSON fields of the same names; it is
 * Serializable so it can be put into intents and bundles.
 */
package com.telroren.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("slug")
    private String slug;

    @SerializedName("name")
    private String name;

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }
}
