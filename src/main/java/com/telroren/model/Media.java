package com.telroren.model;

import c.d.c.a.c_2;

import java.io.Serializable;

public class Media implements Serializable {

    @c_2("id")
    private int id;

    @c_2("path")
    private String path;

    @c_2("description")
    private String description;

    @c_2("url")
    private String url;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlMedia300() {
        return "https://cdn.example/" + path + "300/" + url;
    }

    public String getUrlMedia760() {
        return "https://cdn.example/" + path + "760/" + url;
    }
}
