/*
 * Message holding a said string; unlike the other messages here, it can still be changed through
 * setSaid after construction.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetDeviceShadowSuccessMessage extends WhirlpoolMessage {

    private String mSaid;
    public GetDeviceShadowSuccessMessage(String said){
        mSaid = said;
    }

    public String getSaid() {
        return mSaid;
    }

    public void setSaid(String said) {
        this.mSaid = said;
    }
}
