/*
 * Payload-free WhirlpoolMessage subclass; subscribers act on its type alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class OTAUpdateSucessMessage extends WhirlpoolMessage {

    public OTAUpdateSucessMessage() {
        super();
    }
}
