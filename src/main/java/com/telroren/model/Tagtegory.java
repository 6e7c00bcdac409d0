/*
 * Gson-mapped node of a tree built from nested "child" arrays; apart from its getters it allows
 * renaming through setName and compares instances by id alone.
 */
package com.telroren.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Tagtegory implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("order")
    private int order;

    @SerializedName("topic")
    private String topic;

    @SerializedName("name")
    private String name;

    @SerializedName("highlighted")
    private boolean highlighted;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("alt_image")
    private String altImage;

    /**
     * Each child is itself a Tagtegory, so the nesting can go any number of levels; the list is
     * null when the key is absent.
     */
    @SerializedName("child")
    private ArrayList<Tagtegory> childs;

    public ArrayList<Tagtegory> getChilds() {
        return childs;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Prefixes the same fixed base as getImage to the stored value, so a missing alt_image gives a
     * URL ending in "null".
     */
    public String getAltImage() {
        return "https://cdn.example/" + altImage;
    }

    public String getImage() {
        return "https://cdn.example/" + image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Two objects are equal only when the argument's class is exactly Tagtegory and the ids match,
     * so a subclass instance is never equal, and name and other fields are ignored.
     */
    public boolean equals( Object object){
        if( object.getClass() == Tagtegory.class ){
            Tagtegory objectTagtegory = (Tagtegory) object;
            return objectTagtegory.getId() == id;
        }
        return false;
    }

}
