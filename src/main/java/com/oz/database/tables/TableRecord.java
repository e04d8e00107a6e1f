/*
 * Pairs a table name with a version string, stored through TableRecordDao with name as the primary
 * key and readable by Gson from the JSON keys name and version.
 */
package com.oz.database.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TableRecord {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("version")
    private String version;

    public TableRecord(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public TableRecord() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
