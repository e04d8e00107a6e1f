package com.oz.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a 402 answer: which purchase the request needs.
 */
public class PurchaseError {
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }
}
