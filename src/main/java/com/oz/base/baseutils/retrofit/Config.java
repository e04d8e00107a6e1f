/*
 * Gson model of the app settings block sent with checkupdate, filled by matching the JSON keys
 * named in each @SerializedName and read only through getters. Boxed fields stay null when their
 * key is missing, while syncRequired, a primitive, falls back to false.
 */
package com.oz.base.baseutils.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * App settings sent with checkupdate.
 */
public class Config {
    @SerializedName("appinfokey")
    private String appInfoKey;
    @SerializedName("appinfovalue")
    private String appInfoValue;
    @SerializedName("minversion")
    private Integer minVersion;
    @SerializedName("reminder")
    private Reminder reminder;
    @SerializedName("showdialog")
    private Boolean showDialog;
    @SerializedName("notice")
    private String notice;
    @SerializedName("noticedetail")
    private String noticeDetail;
    @SerializedName("updatetype")
    private String updateType;
    @SerializedName("syncrequired")
    private boolean syncRequired;

    public String getAppInfoKey() {
        return appInfoKey;
    }

    public String getAppInfoValue() {
        return appInfoValue;
    }

    public Integer getMinVersion() {
        return minVersion;
    }

    public Reminder getReminder() {
        return reminder;
    }

    /**
     * Returns a boxed Boolean that is null when "showdialog" was not sent, so callers must handle
     * null before unboxing.
     */
    public Boolean isShowDialog() {
        return showDialog;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeDetail() {
        return noticeDetail;
    }

    public String getUpdateType() {
        return updateType;
    }

    public boolean isSyncRequired() {
        return syncRequired;
    }

    /**
     * Nested "reminder" settings: a start delay and a repeat interval, both in minutes and null
     * when absent.
     */
    public static class Reminder {
        @SerializedName("startdelaymins")
        private Integer startDelayMins;
        @SerializedName("repeatmins")
        private Integer repeatMins;

        public Integer getStartDelayMins() {
            return startDelayMins;
        }

        public Integer getRepeatMins() {
            return repeatMins;
        }
    }
}
