package com.telroren.model;

import c.d.c.a.c_2;

import java.io.Serializable;

public class Category implements Serializable {

    @c_2("slug")
    private String slug;

    @c_2("name")
    private String name;

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }
}
