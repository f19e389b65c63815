package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

/**
 * Authorization data JSON structure for parsing the server response
 */
public class AuthData extends SmartResponse {

    /**
     * Define name of the access token field
     */
    @SerializedName("access_token")
    protected String mAccessToken;

    /**
     * @return Access token as string
     */
    public String getAccessToken() {
        // Null when the response carries no access_token key.
        return mAccessToken;
    }

    /**
     * Define name of the access token expiration date field
     */
    @SerializedName("access_expiration")
    protected String mAccessExpiration;


    /**
     * @return Get access token expiration date as string
     */
    public String getAccessExpiration() {
        // The expiration is returned exactly as received; nothing here parses it or compares it
        // with the current time.
        return mAccessExpiration;
    }
}
