/*
 * Handles the response to setting values on an appliance. The stored appliance is looked up by id,
 * and a set-success message is posted first in every case. When both the appliance and a data
 * object exist, the set values are merged into the appliance and saved through the appliance
 * manager. An appliance-updated message with the SAID, request id and command type follows
 * whenever the appliance was found. The constructor used decides whether there is a data object to
 * merge.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetAppliaceDataObjectSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreation;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceCommandResponse;

import timber.log.Timber;

/**
 * Merges the set data object into the stored appliance and posts update messages.
 */
public class SetApplianceDataObjectSuccessListener extends SmartSuccessListener<ApplianceCommandResponse> {

    /**
     * Stays null when the cycle-creation constructor is used, and that null makes the response
     * handler skip the merge.
     */
    private ApplianceDataObject mApplianceDataObject = null;

    private final Appliance.ApplianceRequestTag mCommandType;
    private final int mApplianceId;
    CycleMyCreation cycleMyCreation = null;

    public SetApplianceDataObjectSuccessListener(Context context, int applianceId, ApplianceDataObject applianceDataObject, final Appliance.ApplianceRequestTag commandType) {
        super(context);
        mApplianceId = applianceId;
        mApplianceDataObject = applianceDataObject;
        mCommandType = commandType;
    }

    /**
     * Leaves the data object null, so with this constructor a response only posts messages and
     * changes no stored appliance.
     */
    public SetApplianceDataObjectSuccessListener(Context context, int applianceId, CycleMyCreation cycleMyCreation, final Appliance.ApplianceRequestTag commandType) {
        super(context);
        mApplianceId = applianceId;
        mCommandType = commandType;
        this.cycleMyCreation = cycleMyCreation;
    }

    @Override
    public void onSmartResponse(final ApplianceCommandResponse response) {
        super.onSmartResponse(response);
        Appliance appliance = mApplianceManager.getApplianceById(mApplianceId);
        // Posted before the lookup result is checked, so it goes out even when no appliance has
        // the id.
        EventBusHelper.postMessage(new SetAppliaceDataObjectSuccessMessage());
        if (appliance != null && mApplianceDataObject != null) {
            Timber.i(mApplianceDataObject.toString());
            //Merge the values that were set into the appliance
            appliance.mergeApplianceDataObject(mApplianceDataObject);
            //Since we merge the set value here, so need save this appliance to DB
            mApplianceManager.updateAppliance(appliance);
        }

        // Also reached when no merge took place, for example with the cycle-creation constructor,
        // so a found appliance is always announced as updated.
        if (appliance != null) {
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(mApplianceId, appliance.getSaid(), getRequestId(), mCommandType));
        }

    }

}
