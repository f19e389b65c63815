package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.ControlLockAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Success listener for a network call to set an appliances control lock state.
 */
public class SetControlLockSuccessListener extends SmartSuccessListener<NoContentResponse> {

    private int mApplianceId;
    private ControlLockAppliance.ControlLockStatus mControlLockStatus;

    /**
     * Constructor
     *
     * @param context   App context.
     * @param isLocked  The locked status to set on the appliance.
     * @param applianceId The appliance Id to set the lock status.
     */
    public SetControlLockSuccessListener(final Context context, final boolean isLocked, final int applianceId) {
        super(context);
        mApplianceId = applianceId;
        // Converted to a ControlLockStatus once at construction; on success that status becomes
        // the appliance's state.
        mControlLockStatus = ControlLockAppliance.ControlLockStatus.from(isLocked);
    }

    @Override
    public void onSmartResponse(final NoContentResponse noContentResponse) {
        super.onSmartResponse(noContentResponse);

        // A null or non-lockable appliance fails the instanceof check, so nothing is changed or
        // posted.
        Appliance appliance = mApplianceManager.getApplianceById(mApplianceId);

        // Only appliances implementing ControlLockAppliance can be locked.
        if (appliance instanceof ControlLockAppliance) {
            ControlLockAppliance controlLockAppliance = (ControlLockAppliance) appliance;
            // The status is set on the appliance object returned by the manager, then all
            // subscribers of appliance updates are notified.
            controlLockAppliance.setControlLockStatus(mControlLockStatus);
            EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        }
    }
}
