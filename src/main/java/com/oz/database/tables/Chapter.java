/*
 * Gson model of one video entry in a list answer, filled from the JSON keys named in each
 * @SerializedName and read through getters. Every field is a string as sent, the date included, so
 * any parsing is left to the caller. Keys that are missing leave the matching field null.
 */
package com.oz.database.tables;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a list.
 */
public class Chapter {
    @SerializedName("videoid")
    private String videoId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("url")
    private String url;
    @SerializedName("credit")
    private String credit;
    @SerializedName("date")
    private String date;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getCredit() {
        return credit;
    }

    public String getDate() {
        return date;
    }
}
