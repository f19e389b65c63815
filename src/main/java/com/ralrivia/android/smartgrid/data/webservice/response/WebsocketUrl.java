package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * The address of the cloud's live-update socket.
 */
public class WebsocketUrl {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
