/*
 * Generic envelope for web-service replies: metadata plus a data payload of type T, which Gson can
 * fill only when given the full parameterized type.
 */
package com.telroren.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WSResponse<T> implements Serializable {

    @SerializedName("metadata")
    private ResponseMetadata metadata;

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public ResponseMetadata getMetadata() {
        return metadata;
    }
}
