/*
 * Read-only, serializable set of texts for one notification, with separate SMS, email and push
 * wording, an alert title and a type string. Gson fills the fields by their capitalised keys, and
 * only the getters expose them, so the values stay as parsed.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationMessages implements Serializable {

    @Expose
    @SerializedName("SmsText")
    private String smsText;

    @Expose
    @SerializedName("EmailText")
    private String emailText;

    @Expose
    @SerializedName("PushText")
    private String pushText;

    @Expose
    @SerializedName("AlertTitle")
    private String alertTitle;

    @Expose
    @SerializedName("Type")
    private String type;


    public String getSmsText() {
        return smsText;
    }

    public String getEmailText() {
        return emailText;
    }

    public String getPushText() {
        return pushText;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getType() {
        return type;
    }
}
