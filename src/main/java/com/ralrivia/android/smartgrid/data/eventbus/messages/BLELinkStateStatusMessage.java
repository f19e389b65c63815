/*
 * Event that carries an integer link status; the field initializer of 0 is always overwritten by
 * the constructor's value.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class BLELinkStateStatusMessage extends WhirlpoolMessage{
    public BLELinkStateStatusMessage(int blelinkStatus) {
        this.blelinkStatus =blelinkStatus;
    }

    public int getBLELinkStatus() {
        return blelinkStatus;
    }

    private int blelinkStatus = 0;
}
