package com.ralrivia.android.smartgrid.controller.dashboard;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * A row of the software update dialogs: an appliance that has an update waiting, and whether the
 * user has it ticked for the update.
 */
public class ApplianceOTAUpdate {

    private final Appliance mOTAAppliance;
    private boolean mSelected;
    private final int mUpdateType;

    public ApplianceOTAUpdate(Appliance appliance, boolean selected, int updateType) {
        mOTAAppliance = appliance;
        mSelected = selected;
        mUpdateType = updateType;
    }

    public Appliance getOTAAppliance() {
        return mOTAAppliance;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
