/*
 * Holds one item with a title and saved and solved flags, both as a greenDAO entity persisted by
 * ItemRecordDao and as a Gson model whose exposed fields map to the JSON keys id, title, saved and
 * solved.
 */
package com.oz.database.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemRecord {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("saved")
    private boolean saved;
    @Expose
    @SerializedName("solved")
    private boolean solved;

    /**
     * Argument order matches the column order id, title, saved, solved that
     * ItemRecordDao.readEntity passes in.
     */
    public ItemRecord(Long id, String title, boolean saved, boolean solved) {
        this.id = id;
        this.title = title;
        this.saved = saved;
        this.solved = solved;
    }

    /**
     * Leaves id and title null and both flags false.
     */
    public ItemRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSaved() {
        return this.saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isSolved() {
        return this.solved;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }
}
