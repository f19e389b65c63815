/*
 * Carries a message and a said value from the JSON keys of the same names, with setters for
 * building one by hand.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * header scheduler
 */
public class HeaderScheduler {
    @SerializedName("message")
    private String message;

    @SerializedName("said")
    private String said;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSaid() {
        return said;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    @Override
    public String toString() {
        // Null fields print as the text null: message "done" and said null give ClassPojo [message
        // = done, said = null].
        return "ClassPojo [message = " + message + ", said = " + said + "]";
    }
}
