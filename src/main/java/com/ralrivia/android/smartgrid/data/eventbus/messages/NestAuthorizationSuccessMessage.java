/*
 * Wraps a NestAuthResponse in a WhirlpoolMessage subclass, handing it to receivers through
 * getNestStructureList.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;

public class NestAuthorizationSuccessMessage extends WhirlpoolMessage {
    NestAuthResponse nestAuthResponse;

    public NestAuthorizationSuccessMessage(NestAuthResponse nestAuthResponse) {
        // The argument is stored as given with no copy, so a null argument makes
        // getNestStructureList return null.
        mNestStructureList = nestAuthResponse;
    }

    private NestAuthResponse mNestStructureList;

    public NestAuthResponse getNestStructureList() {
        return mNestStructureList;
    }
}
