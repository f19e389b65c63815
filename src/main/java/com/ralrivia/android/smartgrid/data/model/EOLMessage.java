/*
 * Holds a message whose title and body come from JSON as keys under "title-loc-key" and "loc-key",
 * while the translated title and body start empty and are filled in through the setters. Callers
 * use the keys to look up text and the translated getters to read the result.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

public class EOLMessage {
    @SerializedName("title-loc-key")
    protected String mTitleKey;

    @SerializedName("loc-key")
    protected String mMessageKey;

    protected String mTranslatedTitle;

    protected String mTranslatedMessage;

    public String getTitleKey() {
        return mTitleKey;
    }

    public void setTitleKey(String titleKey) {
        this.mTitleKey = titleKey;
    }

    public String getMessageKey() {
        return mMessageKey;
    }

    public void setMessageKey(String messageKey) {
        this.mMessageKey = messageKey;
    }

    public String getTranslatedTitle() {
        return mTranslatedTitle;
    }

    public void setTranslatedTitle(String translatedTitle) {
        this.mTranslatedTitle = translatedTitle;
    }

    public String getTranslatedMessage() {
        return mTranslatedMessage;
    }

    public void setTranslatedMessage(String translatedMessage) {
        this.mTranslatedMessage = translatedMessage;
    }
}
