/*
 * Payload-free FailureMessage subclass; receivers can tell it apart only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ProgramEnrollmentUpdateFailureMessage extends FailureMessage {

    public ProgramEnrollmentUpdateFailureMessage() {
        super();
    }
}
