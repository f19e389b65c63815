package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Event bus message indicating an unknown failure cause during `SetVacationAssist`. Maybe caused
 * by an API, connectivity, or other issue.</p>
 */
public class SetVacationAssistFailureMessage extends FailureMessage {

    /**
     * <p>Instantiates a new `SetVacationAssistFailureMessage`.</p>
     */
    public SetVacationAssistFailureMessage() {
        // Only the explicit super call runs, so the message carries nothing beyond its type.
        super();
    }
}
