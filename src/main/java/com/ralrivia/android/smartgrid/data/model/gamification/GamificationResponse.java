/*
 * Carries the badges part of a reply as an unparsed JsonElement, so callers decide its shape.
 * getLoggableResponse serializes the whole object back to JSON with a fresh Gson for logging.
 */
package com.ralrivia.android.smartgrid.data.model.gamification;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

public class GamificationResponse extends SmartResponse {

    @Expose
    @SerializedName("badges")
    JsonElement badges;

    public JsonElement getBadges() {return badges;}

    @Override
    public String getLoggableResponse() { return new Gson().toJson(this).toString();}
}
