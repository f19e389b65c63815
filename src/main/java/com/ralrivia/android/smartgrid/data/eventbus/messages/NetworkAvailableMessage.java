/*
 * Payload-free WhirlpoolMessage subclass; the explicit super() call does the same as the implicit
 * one.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NetworkAvailableMessage extends WhirlpoolMessage
{

    public NetworkAvailableMessage()
    {
        super();

    }
}
