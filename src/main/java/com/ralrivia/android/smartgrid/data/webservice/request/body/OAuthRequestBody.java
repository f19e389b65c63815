/*
 * Supplies the client credentials and grant type shared by token requests. Subclasses pass a
 * GrantType to the constructor and add their own fields.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OAuthRequestBody extends RequestBody implements Serializable {
    /**
     * Each constant carries the OAuth 2.0 grant_type string it stands for; for example, MEMBER
     * gives password.
     */
    public enum GrantType {
        CLIENT("client_credentials"),
        MEMBER("password");

        private String mType;

        GrantType(String type) {
            mType = type;
        }

        public final String getType() {
            return mType;
        }
    }

    public OAuthRequestBody(GrantType type) {
        mClientId = "YOUR_CLIENT_ID";
        mClientSecret = "YOUR_CLIENT_SECRET";

        mGrantType = type.getType();
    }

    @SerializedName("client_id")
    private String mClientId;
    @SerializedName("client_secret")
    private String mClientSecret;
    @SerializedName("grant_type")
    private String mGrantType;
}
