/*
 * Holds the CreateNewTimerResponse for a timer deletion, exposed both as a public field and
 * through a getter. Unlike its neighbours it extends WhirlpoolFragment rather than
 * WhirlpoolMessage, and the ValidFragment lint suppression covers its constructor that takes an
 * argument.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import android.annotation.SuppressLint;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.webservice.response.CreateNewTimerResponse;

@SuppressLint("ValidFragment")
public class DeleteTimerSuccessMessage extends WhirlpoolFragment {

    public CreateNewTimerResponse response;

    /**
     * Constructor.
     * @param response Generated timer response.
     */
    public DeleteTimerSuccessMessage(CreateNewTimerResponse response) {
        this.response = response;
    }

    /**
     * Getter for TimerResponse
     * @return response
     */
    public CreateNewTimerResponse getResponse() {
        return response;
    }
}
