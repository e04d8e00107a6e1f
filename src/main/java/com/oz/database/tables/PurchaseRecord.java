/*
 * Holds one purchase, its package type, expiry text and active flag, as a greenDAO entity
 * persisted by PurchaseRecordDao and as a Gson model reading the JSON keys packagetype, expiry and
 * active.
 */
package com.oz.database.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseRecord {
    private Long id;
    @Expose
    @SerializedName("packagetype")
    private String packageType;
    @Expose
    @SerializedName("expiry")
    private String expiry;
    @Expose
    @SerializedName("active")
    private boolean active;

    public PurchaseRecord(Long id, String packageType, String expiry, boolean active) {
        this.id = id;
        this.packageType = packageType;
        this.expiry = expiry;
        this.active = active;
    }

    public PurchaseRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageType() {
        return this.packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getExpiry() {
        return this.expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
