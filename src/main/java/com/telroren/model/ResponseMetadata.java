/*
 * Gson-mapped status block of a web-service response, holding a numeric code and a message that
 * are only read after parsing.
 */
package com.telroren.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseMetadata implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
