/*
 * Keeps four JSON sections, "StainGuide", "TIPs", "WorryFreeAlert" and "ReadyAt", as raw Gson
 * JsonElement trees. The caller decides how each one is shaped and read.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LaundryDAPaths implements Serializable
{

    /**
     * A JsonElement may be an object, an array, a primitive or JsonNull. Readers must check which
     * kind it is before calling getAsJsonObject or a similar method, because those throw on a
     * mismatch. A missing key leaves the field null.
     */
    @SerializedName("StainGuide")
    @Expose
    private JsonElement stainGuide;


    @SerializedName("TIPs")
    @Expose
    private JsonElement tips;

    @SerializedName("WorryFreeAlert")
    @Expose
    private JsonElement worryFreeAlert;


    @SerializedName("ReadyAt")
    @Expose
    private JsonElement ReadyAt;

    public JsonElement getStainGuide() {
        return stainGuide;
    }

    public void setStainGuide(JsonElement stainGuide) {
        this.stainGuide = stainGuide;
    }

    public JsonElement getTips() {
        return tips;
    }

    public void setTips(JsonElement tips) {
        this.tips = tips;
    }

    public JsonElement getWorryFreeAlert() {
        return worryFreeAlert;
    }

    public void setWorryFreeAlert(JsonElement worryFreeAlert) {
        this.worryFreeAlert = worryFreeAlert;
    }

    public JsonElement getReadyAt() {
        return ReadyAt;
    }

    public void setReadyAt(JsonElement readyAt) {
        ReadyAt = readyAt;
    }
}
