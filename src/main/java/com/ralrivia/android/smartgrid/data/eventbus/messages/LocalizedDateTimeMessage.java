/*
 * Payload-free message; receivers recognise it only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LocalizedDateTimeMessage extends WhirlpoolMessage {

    public LocalizedDateTimeMessage(){
        super();
    }

}
