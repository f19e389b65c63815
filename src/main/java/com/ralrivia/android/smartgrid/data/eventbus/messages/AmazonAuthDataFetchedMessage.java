/*
 * Event that carries fetched authorization data together with the numeric id of its appliance;
 * both values are fixed at construction with no setters.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.model.AuthData;

public class AmazonAuthDataFetchedMessage extends WhirlpoolMessage {
    private AuthData mAuthData;
    private int mApplianceId;

    public AmazonAuthDataFetchedMessage(AuthData authData, int applianceId) {
        mApplianceId = applianceId;
        mAuthData = authData;
    }

    public AuthData getAuthData() {
        return mAuthData;
    }

    public int getApplianceId() {
        return mApplianceId;
    }
}
