/*
 * Holds a NestAuthResponse for subscribers and declares Serializable, so instances can go through
 * Java object serialization.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;

import java.io.Serializable;

public class NestMultiHomeListSuccessMessage extends WhirlpoolMessage implements Serializable {
    /**
     * Serializing the message also serializes this field, so its runtime object must itself be
     * serializable or writing throws NotSerializableException.
     */
    private NestAuthResponse mNestStructureList;

    public NestMultiHomeListSuccessMessage(NestAuthResponse nestAuthResponse) {
        mNestStructureList = nestAuthResponse;
    }

    public NestAuthResponse getNestStructureList() {
        return mNestStructureList;
    }
}
