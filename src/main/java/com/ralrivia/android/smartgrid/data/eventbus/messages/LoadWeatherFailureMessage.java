/*
 * Failure message with no extra state, recognised only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadWeatherFailureMessage extends FailureMessage {
    public LoadWeatherFailureMessage() {
        super();
    }
}
