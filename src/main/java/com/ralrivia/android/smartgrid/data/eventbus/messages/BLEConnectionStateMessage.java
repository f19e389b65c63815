/*
 * Event that carries a GATT connection state which is supplied through setState after
 * construction, and getState returns null until then.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.blegattclient.GattClient;

public class BLEConnectionStateMessage extends WhirlpoolMessage{

    public void setState(GattClient.ConnectionState state) {
        this.state = state;
    }

    public GattClient.ConnectionState getState() {
        return state;
    }

    private GattClient.ConnectionState state;

    /**
     * The state is not set here, so the caller must call setState before posting.
     */
    public BLEConnectionStateMessage(int status) {
    }
}
