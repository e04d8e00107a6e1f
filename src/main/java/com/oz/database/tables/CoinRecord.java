/*
 * greenDAO entity for a coin row: an id key and a coin count kept as a string. CoinRecordDao maps
 * it to COIN_RECORD. Only coins carries @Expose for Gson.
 */
package com.oz.database.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoinRecord {
    /**
     * Null until the row is inserted; CoinRecordDao.updateKeyAfterInsert then sets it to the new
     * row id.
     */
    private Long id;
    @Expose
    @SerializedName("coins")
    private String coins;

    public CoinRecord(Long id, String coins) {
        this.id = id;
        this.coins = coins;
    }

    public CoinRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCoins() {
        return this.coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }
}
