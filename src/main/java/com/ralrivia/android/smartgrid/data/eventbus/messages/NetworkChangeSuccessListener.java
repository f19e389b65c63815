/*
 * Payload-free WhirlpoolMessage subclass with no listener methods; only its type carries meaning.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NetworkChangeSuccessListener extends WhirlpoolMessage {

    public NetworkChangeSuccessListener() {
        super();
    }

}
