/*
 * Carries no data; its type alone signals that a location was created.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class CreateLocationSuccessMessage extends WhirlpoolMessage {


    public CreateLocationSuccessMessage() {
        super();
    }


}
