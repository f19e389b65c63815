/*
 * Holds a content-management response that Gson fills from JSON, adding four payload fields to
 * what SmartResponse carries; the getters return the parsed fields as stored.
 */
package com.ralrivia.android.smartgrid.data.model.CMS;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.MobileLiterals;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

import java.util.HashMap;

public class CMSModel extends SmartResponse {

    /**
     * Kept as a raw JsonElement, like notificationMessages, so any JSON shape parses and callers
     * walk the tree themselves.
     */
    @Expose
    @SerializedName("AFCSelfHelpPack")
    private JsonElement aFCSelfHelpPack;
    @Expose
    @SerializedName("MobileLiterals")
    private MobileLiterals mobileLiterals;
    @Expose
    @SerializedName("NotificationMessages")
    private JsonElement notificationMessages;

    /**
     * Flat string-to-string map read from the DDMLiterals object; it stays null when the response
     * lacks that key.
     */
    @Expose
    @SerializedName("DDMLiterals")
    private HashMap<String, String> dDMLiterals;

    /**
     * @return The aFCSelfHelpPack
     */
    public JsonElement getaFCSelfHelpPack() {
        return aFCSelfHelpPack;
    }

    /**
     * @return The mobileLiterals
     */
    public MobileLiterals getMobileLiterals() {
        return mobileLiterals;
    }

    /**
     * @return The notificationMessages
     */
    public JsonElement getNotificationMessages() {
        return notificationMessages;
    }

    public HashMap<String, String> getdDMLiterals() {
        return dDMLiterals;
    }


}
