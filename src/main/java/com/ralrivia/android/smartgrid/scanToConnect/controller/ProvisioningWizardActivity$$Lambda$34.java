package com.ralrivia.android.smartgrid.scanToConnect.controller;

/**
 * Runnable that runs the activity's lambda34 accessor each time it is invoked or posted.
 */
class ProvisioningWizardActivity$$Lambda$34 implements Runnable {
    private final ProvisioningWizardActivity activity;

    public ProvisioningWizardActivity$$Lambda$34(ProvisioningWizardActivity provisioningWizardActivity) {
        this.activity = provisioningWizardActivity;
    }

    public void run() {
        ProvisioningWizardActivity.accessor$ProvisioningWizardActivity$lambda34(this.activity);
    }
}
