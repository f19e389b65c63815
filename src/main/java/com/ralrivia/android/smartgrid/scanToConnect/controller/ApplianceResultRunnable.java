package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * A runnable object for {@link ProvisioningWizardActivity#onApplianceResult(Appliance, Boolean)}.
 *
 */
class ApplianceResultRunnable implements Runnable {

    private final ProvisioningWizardActivity activity;
    private final Appliance appliance;
    private final Boolean success;

    /**
     * Constructor.
     *
     * @param activity  The initiating activity for this connection wizard mode.
     */
    public ApplianceResultRunnable(ProvisioningWizardActivity activity,
            Appliance appliance, Boolean success) {
        this.activity = activity;
        this.appliance = appliance;
        this.success = success;
    }

    @Override
    public void run() {
        // The arguments are fixed at construction so the activity call can run later as a
        // Runnable; success is a boxed Boolean passed through unchanged, null included.
        activity.onApplianceResult(appliance, success);
    }
}
