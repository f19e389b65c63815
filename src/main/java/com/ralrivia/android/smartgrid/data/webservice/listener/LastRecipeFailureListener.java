/*
 * Failure message type with no fields or behaviour of its own beyond its parent.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

/**
 * Listener for message failure
 *
 */
public class LastRecipeFailureListener extends FailureMessage {

    public LastRecipeFailureListener() {

    }
}
