/*
 * Event that carries one boolean telling whether a scan result update happened; the constructor
 * sets it and the setter can change it later.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class BLEScanResultUpdateMessage extends WhirlpoolMessage {
    public boolean isBLEScanResultUpdate() {
        return isBLEScanResultUpdate;
    }

    public void setBLEScanResultUpdate(boolean BLEScanResultUpdate) {
        isBLEScanResultUpdate = BLEScanResultUpdate;
    }

    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    private boolean isBLEScanResultUpdate = false;
    public BLEScanResultUpdateMessage(boolean isBLEScanResultUpdate) {

        this.isBLEScanResultUpdate = isBLEScanResultUpdate;
    }
}
