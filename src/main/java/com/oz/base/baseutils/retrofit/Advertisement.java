/*
 * Plain Gson model for one advertisement record, with each field mapped from the JSON key in its
 * @SerializedName and exposed through read-only getters.
 */
package com.oz.base.baseutils.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advertisement {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("adid")
    private String adId;
    @Expose
    @SerializedName("btnaction")
    private String buttonAction;
    @Expose
    @SerializedName("btnvalue")
    private String buttonValue;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Boxed Integer, so a response without a position key leaves this null, and getPosition
     * returns null rather than 0; unboxing that result into an int would throw.
     */
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("sharetitle")
    private String shareTitle;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getAdId() {
        return adId;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getButtonValue() {
        return buttonValue;
    }

    public String getType() {
        return type;
    }

    public Integer getPosition() {
        return position;
    }

    public String getShareTitle() {
        return shareTitle;
    }

}
