package com.telroren.model;

import c.d.c.a.c_2;

import java.io.Serializable;

/**
 * Generic wrapper whose data type is fixed by the caller's T. Metadata and data stay null unless
 * set from outside.
 */
public class WSResponse<T> implements Serializable {

    @c_2("metadata")
    private ResponseMetadata metadata;

    @c_2("data")
    private T data;

    public T getData() {
        return data;
    }

    public ResponseMetadata getMetadata() {
        return metadata;
    }
}
