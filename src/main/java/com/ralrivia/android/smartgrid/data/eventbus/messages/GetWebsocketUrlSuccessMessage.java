/*
 * Message holding a URL string from its only constructor, returned unchanged by getUrl; the string
 * is not validated here.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetWebsocketUrlSuccessMessage extends WhirlpoolMessage {

    private String mUrl;

    public GetWebsocketUrlSuccessMessage(final String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
