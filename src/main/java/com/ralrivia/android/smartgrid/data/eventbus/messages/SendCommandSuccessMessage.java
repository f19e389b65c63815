/*
 * Success event that carries a command response together with the said value and request tag, so
 * one subscriber can match the reply to the request that caused it.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceCommandResponse;

/**
 * Message sent when a successful attempt to execute a command on an appliance
 * was made.
 */
public class SendCommandSuccessMessage extends WhirlpoolMessage {

    /**
     * Package-private, so classes in this package can read it directly without calling
     * getResponse.
     */
    ApplianceCommandResponse response;

    private String mSaid;
    private Appliance.ApplianceRequestTag mTag;

    /**
     * All three values are stored as given; null is accepted for any of them.
     */
    public SendCommandSuccessMessage(ApplianceCommandResponse response, String said, Appliance.ApplianceRequestTag tag) {
        this.response = response;
        mSaid = said;
        mTag = tag;
    }

    public String getSaid() {
        return mSaid;
    }

    public Appliance.ApplianceRequestTag getTag() {
        return mTag;
    }

    public ApplianceCommandResponse getResponse() {
        return response;
    }
}
