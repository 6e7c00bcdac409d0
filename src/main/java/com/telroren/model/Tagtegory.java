package com.telroren.model;

import c.d.c.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Items can nest through childs, which is annotated "child" and may be null. setName is the only
 * setter.
 */
public class Tagtegory implements Serializable {

    @c_2("id")
    private int id;

    @c_2("order")
    private int order;

    @c_2("topic")
    private String topic;

    @c_2("name")
    private String name;

    @c_2("highlighted")
    private boolean highlighted;

    @c_2("enabled")
    private boolean enabled;

    @c_2("description")
    private String description;

    @c_2("image")
    private String image;

    @c_2("alt_image")
    private String altImage;

    @c_2("child")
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
     * Equality uses id alone and an exact class match, so a subclass instance is never equal. This
     * matters for List.contains and List.indexOf.
     */
    public boolean equals( Object object){
        if( object.getClass() == Tagtegory.class ){
            Tagtegory objectTagtegory = (Tagtegory) object;
            return objectTagtegory.getId() == id;
        }
        return false;
    }

}
