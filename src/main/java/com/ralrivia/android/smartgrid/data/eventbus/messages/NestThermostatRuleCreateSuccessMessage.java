/*
 * Payload-free WhirlpoolMessage subclass; subscribers act on its type, not on any data.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NestThermostatRuleCreateSuccessMessage extends WhirlpoolMessage {

    public NestThermostatRuleCreateSuccessMessage() {
    }


}
