/*
 * Serializable holder for six lists of strings from JSON, one per capitalized key such as
 * "Websocket" or "DDM". Each field starts null and stays null when its key is absent, so callers
 * get null rather than an empty list. The setters store the list they are given without copying
 * it.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WhatsNewResponseModel implements Serializable {

    @SerializedName("Websocket")
    @Expose
    private List<String> websocket = null;
    /**
     * The "AFCSelfHelpPack" key is read and written through getAFCSelfHelpPack and
     * setAFCSelfHelpPack.
     */
    @SerializedName("AFCSelfHelpPack")
    @Expose
    private List<String> aFCSelfHelpPack = null;
    /**
     * The getters and setters for "DDM" and "DDMLiterals" keep the capitals of the key, as in
     * getDDM.
     */
    @SerializedName("DDM")
    @Expose
    private List<String> dDM = null;
    @SerializedName("DDMLiterals")
    @Expose
    private List<String> dDMLiterals = null;
    @SerializedName("MobileLiterals")
    @Expose
    private List<String> mobileLiterals = null;
    @SerializedName("NotificationMessages")
    @Expose
    private List<String> notificationMessages = null;

    public List<String> getWebsocket() {
        return websocket;
    }

    public void setWebsocket(List<String> websocket) {
        this.websocket = websocket;
    }

    public List<String> getAFCSelfHelpPack() {
        return aFCSelfHelpPack;
    }

    public void setAFCSelfHelpPack(List<String> aFCSelfHelpPack) {
        this.aFCSelfHelpPack = aFCSelfHelpPack;
    }

    public List<String> getDDM() {
        return dDM;
    }

    public void setDDM(List<String> dDM) {
        this.dDM = dDM;
    }

    public List<String> getDDMLiterals() {
        return dDMLiterals;
    }

    public void setDDMLiterals(List<String> dDMLiterals) {
        this.dDMLiterals = dDMLiterals;
    }

    public List<String> getMobileLiterals() {
        return mobileLiterals;
    }

    public void setMobileLiterals(List<String> mobileLiterals) {
        this.mobileLiterals = mobileLiterals;
    }

    public List<String> getNotificationMessages() {
        return notificationMessages;
    }

    public void setNotificationMessages(List<String> notificationMessages) {
        this.notificationMessages = notificationMessages;
    }
}
