package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationMethodUpdatedSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.webservice.request.body.NotificationMethodBody;

/**
 * Listener for responses to an appliance Notification Method request
 */
public class PutNotificationMethodSuccessListener extends SmartSuccessListener<NotificationMethodBody> {

    private int mApplianceId;
    private NotificationMethod mNotificationMethod;

    /**
     * Constructs a new {@code PutNotificationMethodSuccessListener} with the given context.
     *
     * @param applianceId   The id of this Appliance
     * @param context       The context to use.
     */
    public PutNotificationMethodSuccessListener(int applianceId,Context context) {
        super(context);
        // The appliance id comes before the context here, unlike the other listeners'
        // constructors.
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(NotificationMethodBody methodBody) {
        super.onSmartResponse(methodBody);

        // The message carries the appliance id from construction. The response body is not read.
        EventBusHelper.postMessage(new NotificationMethodUpdatedSuccessMessage(mApplianceId, mNotificationMethod));
    }

}
