/*
 * One row of a video list: a type string together with, depending on the constructor used, either
 * a Chapter or an Advertisement. The other field stays null, so readers choose which getter to use
 * by type.
 */
package com.oz.video;

import com.oz.base.baseutils.retrofit.Advertisement;
import com.oz.database.tables.Chapter;

public class VideoItem {
    private String type;
    private Chapter video;
    private Advertisement ad;

    public VideoItem(String type) {
        this.type = type;
    }

    public VideoItem(String type, Chapter video) {
        this.type = type;
        this.video = video;
    }

    public VideoItem(String type, Advertisement ad) {
        this.type = type;
        this.ad = ad;
    }

    public String getType() {
        return type;
    }

    public Chapter getVideo() {
        return video;
    }

    public Advertisement getAd() {
        return ad;
    }
}
