/*
 * Failure message with no fields of its own, so receivers tell it apart by its type alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetDeviceShadowFailureMessage  extends FailureMessage{

    public GetDeviceShadowFailureMessage(){
        super();
    }

}
