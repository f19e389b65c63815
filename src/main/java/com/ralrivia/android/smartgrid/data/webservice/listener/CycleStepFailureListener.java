/*
 * A FailureMessage subtype that adds no fields or behaviour of its own.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

public class CycleStepFailureListener extends FailureMessage {

    public CycleStepFailureListener() {

    }
}
