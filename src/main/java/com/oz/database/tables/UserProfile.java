/*
 * Holds a user's profile, seven text fields from id to token, as a greenDAO entity stored by
 * UserProfileDao and as a Gson model. Gson reads the JSON keys image and referralcode into
 * imageUrl and referralCode, while the other keys match the field names.
 */
package com.oz.database.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
    /**
     * id is a string and serves as the table's primary key, so it must be set before the profile
     * is stored.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("subscription")
    private String subscription;
    @Expose
    @SerializedName("image")
    private String imageUrl;
    @Expose
    @SerializedName("referralcode")
    private String referralCode;
    @Expose
    @SerializedName("token")
    private String token;

    /**
     * Parameter order id, name, email, subscription, imageUrl, referralCode, token matches the
     * column order UserProfileDao reads from the cursor.
     */
    public UserProfile(String id, String name, String email, String subscription, String imageUrl, String referralCode, String token) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.subscription = subscription;
        this.imageUrl = imageUrl;
        this.referralCode = referralCode;
        this.token = token;
    }

    /**
     * Leaves every field null.
     */
    public UserProfile() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubscription() {
        return this.subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getReferralCode() {
        return this.referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
