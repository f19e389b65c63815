/*
 * Payload-free FailureMessage subclass; only its type tells receivers what failed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class OTAUpdateFailureMessage extends FailureMessage {

    public OTAUpdateFailureMessage() {
        super();
    }
}
