/*
 * Success event that wraps the list of UserNestPreferencesResponse objects received for the Nest
 * controls.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;

import java.util.List;

public class SetNestApplianceControlsSuccessMessage extends WhirlpoolMessage {
    List<UserNestPreferencesResponse> userNestPreferencesResponses;

    /**
     * The list is kept as passed, so later changes to it through the caller's reference are
     * visible to subscribers.
     */
    public SetNestApplianceControlsSuccessMessage(List<UserNestPreferencesResponse> userNestPreferencesResponses) {
        this.userNestPreferencesResponses = userNestPreferencesResponses;
    }

    /**
     * Returns the stored list itself, or null if null was passed in.
     */
    public List<UserNestPreferencesResponse> getNestApplianceControlsSuccessMessage() {
        return userNestPreferencesResponses;
    }

    int mApplianceId;
    String mOptionKey;
    boolean isChecked;



}
