/*
 * After the base handling of the empty response to setting Nest controls, posts the preference
 * list given at construction on the event bus. Subscribers therefore get the preferences that were
 * sent, not anything read from the server reply.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetNestApplianceControlsSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;

import java.util.List;

/**
 * Posts the Nest preferences once the nest controls of an appliance were set.
 */
public class SetApplianceNestControlsSuccessListner extends SmartSuccessListener<NoContentResponse> {

    /**
     * The caller's list object is kept as is and posted later, so changes the caller makes to it
     * before the response arrives show up in the message.
     */
    List<UserNestPreferencesResponse> userNestPreferencesResponses;
    int mApplianceId;
    String mOptionKey;
    boolean isChecked;

    public SetApplianceNestControlsSuccessListner(Context context, List<UserNestPreferencesResponse> userNestPreferencesResponses) {
        super(context);
        this.userNestPreferencesResponses = userNestPreferencesResponses;
    }

    @Override
    public void onSmartResponse(final NoContentResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new SetNestApplianceControlsSuccessMessage(userNestPreferencesResponses));
    }

}
