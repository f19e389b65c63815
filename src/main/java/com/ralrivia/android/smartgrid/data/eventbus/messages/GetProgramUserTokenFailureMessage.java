/*
 * Failure message adding no fields; receivers tell it apart only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetProgramUserTokenFailureMessage  extends FailureMessage {

    public GetProgramUserTokenFailureMessage() {
        super();
    }

}
