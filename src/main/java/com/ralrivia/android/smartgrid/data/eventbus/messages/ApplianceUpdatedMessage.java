/*
 * Event announcing that an appliance changed, identified by numeric id, said string or both, and
 * optionally tied to a request id and a request tag.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

public class ApplianceUpdatedMessage extends WhirlpoolMessage {
    private int mApplianceId;
    private String mSaid;
    private Appliance.ApplianceRequestTag mTag;

    /**
     * Delegates with a null said and request id 0, for callers that know only the numeric id.
     */
    public ApplianceUpdatedMessage(int applianceId) {
        this(applianceId, null, 0);
    }

    /**
     * Delegates with appliance id 0, so getApplianceId returns 0 for messages built from a said
     * alone.
     */
    public ApplianceUpdatedMessage(String said) {
        this(0, said, 0);
    }

    /**
     * mRequestId is inherited from the base message, and this form leaves the tag null.
     */
    public ApplianceUpdatedMessage(int applianceId, String said, long requestId) {
        mApplianceId = applianceId;
        mSaid = said;
        mRequestId = requestId;
    }

    /**
     * The only constructor that sets the tag; it repeats the three assignments instead of
     * delegating, so a new field must be added in both places.
     */
    public ApplianceUpdatedMessage(int applianceId, String said, long requestId, Appliance.ApplianceRequestTag tag) {
        mApplianceId = applianceId;
        mSaid = said;
        mRequestId = requestId;
        mTag = tag;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public String getSaid() {
        return mSaid;
    }

    public Appliance.ApplianceRequestTag getTag() {
        return mTag;
    }
}
