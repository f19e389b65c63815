/*
 * After a cooktop notification-time request succeeds, posts a message built from the appliance id
 * given at construction and the listener's notification-method field.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CooktopTimeOnSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.CookTopNotificationTimeMethod;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CooktopNotificationMethodBody;

/**
 * The listener used to handle cooktop notification time success.
 */
public class CooktopTimeSuccessListener extends SmartSuccessListener<CooktopNotificationMethodBody> {

    /**
     * Set once by the constructor and identifies which appliance the posted message refers to.
     */
    private int mApplianceId;

    private CookTopNotificationTimeMethod mNotificationMethod;

    public CooktopTimeSuccessListener(int applienceId, final Context context) {
        super(context);
        this.mApplianceId = applienceId;
    }

    @Override
    public void onSmartResponse(final CooktopNotificationMethodBody response) {
        super.onSmartResponse(response);

        // Only listener state goes into the message; the response argument is used just for the
        // base handling.
        EventBusHelper.postMessage(new CooktopTimeOnSuccessMessage(mApplianceId, mNotificationMethod));
    }

}
