/*
 * After a location is created, saves the returned location in the account manager and makes its ID
 * the current location. It also stores the location in the static SmartApplication.location and
 * then posts CreateLocationSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateLocationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;

public class CreateLocationSuccessListener extends SmartSuccessListener<LocationClass> {

    public CreateLocationSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(LocationClass location) {
        super.onSmartResponse(location);
        mAccountManager.updateLocation(location);
        mAccountManager.setCurrentLocation(location.getId());
        // Set before the message is posted, so subscribers that read it when handling the message
        // get the new location.
        SmartApplication.location = location;

        EventBusHelper.postMessage(new CreateLocationSuccessMessage());
    }
}
