package com.oz.base.baseutils.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of an answer that carries a list, with paging where the list is paged.
 */
public class ListCallback<T> {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<T> data;
    @SerializedName("paging")
    private Paging paging;

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
