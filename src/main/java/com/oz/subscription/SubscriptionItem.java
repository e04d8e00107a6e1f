/*
 * Gson model of a package on sale, filled by reflection from the JSON keys named in each
 * annotation and read back only through getters. Every value, price, amount and discount included,
 * arrives as a String, so any arithmetic needs the caller to parse it first. The packages list
 * nests this same type, so a tree of packages of any depth maps onto it.
 */
package com.oz.subscription;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A package on sale; packages holds its sub-packages, each with its type and discount.
 */
public class SubscriptionItem {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("packagename")
    private String packageName;
    @SerializedName("price")
    private String price;
    @SerializedName("amount")
    private String amount;
    @SerializedName("period")
    private String period;
    @SerializedName("condition")
    private String condition;
    @SerializedName("detail")
    private String detail;
    @SerializedName("discount")
    private String discount;
    /**
     * Gson leaves this null, not empty, when the key is absent from the JSON, so callers must
     * check before iterating.
     */
    @SerializedName("packages")
    private List<SubscriptionItem> packages;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getPeriod() {
        return period;
    }

    public String getCondition() {
        return condition;
    }

    public String getDetail() {
        return detail;
    }

    public String getDiscount() {
        return discount;
    }

    public List<SubscriptionItem> getPackages() {
        return packages;
    }
}
