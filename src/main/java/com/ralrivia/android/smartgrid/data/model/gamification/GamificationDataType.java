/*
 * Holds one badge's progress as Gson reads it. It keeps a count, a lifetime count as a string, an
 * enabled flag as an int and a date string. badgeCode has no key and is set in code, and toString
 * prints every field for logging.
 */
package com.ralrivia.android.smartgrid.data.model.gamification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GamificationDataType implements Serializable {
    @SerializedName("count")
    int badgeCount;
    @SerializedName("lifeTimeCount")
    String lifeTimeCount;
    /**
     * This is an int rather than a boolean, so callers compare it with a number; a missing key
     * leaves it 0.
     */
    @SerializedName("enabled")
    int enabled;
    @SerializedName("date")
    String date;
    private String badgeCode;

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getBadgeCode() {
        return badgeCode;
    }

    public void setBadgeCode(String badgeCode) {
        this.badgeCode = badgeCode;
    }

    // Getter Methods

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getLifeTimeCount() {
        return lifeTimeCount;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "GamificationDataType{" +
                "badgeCount=" + badgeCount +
                ", lifeTimeCount='" + lifeTimeCount + '\'' +
                ", enabled=" + enabled +
                ", date='" + date + '\'' +
                ", badgeCode='" + badgeCode + '\'' +
                '}';
    }

}
