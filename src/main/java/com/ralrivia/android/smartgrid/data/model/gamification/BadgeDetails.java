/*
 * Describes one badge as read from JSON: its active and inactive icon references, whether it is
 * enabled, and its name and description. Gson honours the Expose marks only when it is built to do
 * so. mImageData, mUrl and badgeCode have no keys and are set in code through their setters.
 */
package com.ralrivia.android.smartgrid.data.model.gamification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BadgeDetails implements Serializable {
    @Expose
    @SerializedName("inactive_icon")
    private String inactive_icon;
    @Expose
    @SerializedName("active_icon")
    private String active_icon;
    @Expose
    @SerializedName("enabled")
    private boolean enabled;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Raw image bytes; the setter stores the caller's array itself, so later changes to that array
     * show here.
     */
    private byte[] mImageData;

    private String mUrl;

    private String badgeCode;

    public void setMUrl(String url) {
        this.mUrl = url;
    }

    public String getMUrl() {
        return mUrl;
    }
    public byte[] getmImageData() {
        return mImageData;
    }
    public void setmImageData(byte[] data) {
        mImageData=data;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getActive_icon() {
        return active_icon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getBadgeCode() {
        return badgeCode;
    }

    public void setBadgeCode(String badgeCode) {
        this.badgeCode = badgeCode;
    }

    public String getInactive_icon() {
        return inactive_icon;
    }
}
