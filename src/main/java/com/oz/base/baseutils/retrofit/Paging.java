/*
 * Gson model of the paging block of a list answer: the next page value and a list of Advertisement
 * entries from "ads". Either is null when its key is absent.
 */
package com.oz.base.baseutils.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Paging {
    @SerializedName("nextpage")
    private String nextPage;
    @SerializedName("ads")
    private List<Advertisement> ads;

    public String getNextPage() {
        return nextPage;
    }

    public List<Advertisement> getAds() {
        return ads;
    }
}
