/*
 * Carries a CreateNewTimerResponse, exposed both as a public field and through getResponse. It
 * extends WhirlpoolFragment rather than WhirlpoolMessage, and SuppressLint silences the
 * ValidFragment lint check on its non-default constructor.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import android.annotation.SuppressLint;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.webservice.response.CreateNewTimerResponse;

@SuppressLint("ValidFragment")
public class NewTimerSuccessMessage extends WhirlpoolFragment {

    public CreateNewTimerResponse response;

    public NewTimerSuccessMessage(CreateNewTimerResponse response) {
        this.response = response;
    }

    public CreateNewTimerResponse getResponse() {
        return response;
    }
}
