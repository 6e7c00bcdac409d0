package com.telroren.model;

import c.d.c.a.c_2;

import java.io.Serializable;

/**
 * Getters only. An unset code reads as 0 and an unset message as null.
 */
public class ResponseMetadata implements Serializable {

    @c_2("code")
    private int code;

    @c_2("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
