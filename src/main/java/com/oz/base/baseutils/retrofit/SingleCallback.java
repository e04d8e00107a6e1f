package com.oz.base.baseutils.retrofit;

import com.google.gson.annotations.SerializedName;
import com.oz.database.tables.TableRecord;

import java.util.List;

/**
 * Envelope of an answer that carries one object, with the app settings and table versions where sent.
 */
public class SingleCallback<T> {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;
    @SerializedName("config")
    private Config config;
    @SerializedName("tables")
    private List<TableRecord> tables;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public Config getConfig() {
        return config;
    }

    public List<TableRecord> getTables() {
        return tables;
    }
}
