package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Event bus message indicating an unknown failure cause during `SetControlLock`. Maybe caused
 * by an API, connectivity, or other issue.</p>
 */
public class SetControlLockFailureMessage extends FailureMessage {

    /**
     * <p>Instantiates a new `SetControlLockFailureMessage`.</p>
     */
    public SetControlLockFailureMessage() {
        // Only the explicit super call runs, so no failure details are recorded.
        super();
    }
}
