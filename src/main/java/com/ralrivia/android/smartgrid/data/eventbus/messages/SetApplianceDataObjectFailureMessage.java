package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * <p>Event bus message indicating an unknown failure cause during `SetApplianceDataObject`. Maybe caused
 * by an API, connectivity, or other issue.</p>
 */
public class SetApplianceDataObjectFailureMessage extends FailureMessage {

    /**
     * A primitive int, so it always holds a value. Any ID, including 0 or a negative one, is
     * passed through unchecked.
     */
    private int mApplianceId;
    /**
     * signify which API call giving failure
     */
    private Appliance.ApplianceRequestTag mRequestTag;

    /**
     * <p>Getter accessor for `applianceId`.</p>
     *
     * @return      ID of the appliance the `SetApplianceDataObject` was requested for.
     */
    public int getApplianceId() {
        return mApplianceId;
    }

    /**
     * <p>Getter accessor for `mRequestTag`.</p>
     *
     * @return      the request's tag
     */
    public Appliance.ApplianceRequestTag getRequestTag() {
        // Null when built with the single-argument constructor, so subscribers filtering by tag
        // must handle a missing tag.
        return mRequestTag;
    }

    /**
     * <p>Instantiates a new `SetApplianceDataObjectFailureMessage` for the appliance with `applianceId`.</p>
     *
     * @param applianceId       The applianceId for which `SetApplianceDataObject` was requested.
     */
    public SetApplianceDataObjectFailureMessage(int applianceId) {
        // No request tag is taken here, so mRequestTag keeps its null default.
        mApplianceId = applianceId;
    }

    /**
     * <p>Instantiates a new `SetApplianceDataObjectFailureMessage` for the appliance with `applianceId`.</p>
     *
     * @param applianceId       The applianceId for which `SetApplianceDataObject` was requested.
     * @param requestTag        tag that indicates source of event
     */
    public SetApplianceDataObjectFailureMessage(int applianceId, Appliance.ApplianceRequestTag requestTag) {
        mApplianceId = applianceId;
        mRequestTag = requestTag;
    }
}
