/*
 * Empty WhirlpoolMessage subclass relying on the default constructor; its type is the whole
 * message.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NewApplianceDiscoveredMessage extends WhirlpoolMessage
{
}
