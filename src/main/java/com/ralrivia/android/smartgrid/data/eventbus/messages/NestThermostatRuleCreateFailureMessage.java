/*
 * Payload-free FailureMessage subclass; its class alone tells subscribers the outcome.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NestThermostatRuleCreateFailureMessage extends FailureMessage {
    public NestThermostatRuleCreateFailureMessage() {
    }
}
