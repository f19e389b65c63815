/*
 * FailureMessage subclass carrying one int member id, set once by the constructor and returned
 * unchanged by getMemberId.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NestControlsUpdateFailureMessage extends FailureMessage {

    public int getMemberId() {
        return mMemberId;
    }

    private int mMemberId;

    public NestControlsUpdateFailureMessage(int memberId) {
        mMemberId = memberId;
    }
}
