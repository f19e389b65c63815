/*
 * Event that carries an appliance id and a cooktop notification time method; both are fixed by the
 * constructor and read back only through getters, and extending WhirlpoolMessage lets it travel
 * with the other messages in this package.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.notification.CookTopNotificationTimeMethod;

public class CooktopTimeOnSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;

    private CookTopNotificationTimeMethod mNotificationMethod;

    public int getApplianceId() {
        return mApplianceId;
    }

    public CookTopNotificationTimeMethod getNotificationMethod() {
        return mNotificationMethod;
    }

    /**
     * Constructor
     * @param applianceId the appliance id
     */
    public CooktopTimeOnSuccessMessage(int applianceId, CookTopNotificationTimeMethod
        cookTopNotificationTimeMethodType) {
        mApplianceId = applianceId;
        this.mNotificationMethod = cookTopNotificationTimeMethodType;
    }
}
