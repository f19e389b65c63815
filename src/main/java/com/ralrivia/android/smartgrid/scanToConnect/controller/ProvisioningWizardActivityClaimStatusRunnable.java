package com.ralrivia.android.smartgrid.scanToConnect.controller;

/**
 * Runnable that runs the activity's callClaimStatus each time it is invoked or posted.
 */
class ProvisioningWizardActivityClaimStatusRunnable implements Runnable {
    private final ProvisioningWizardActivity activity;

    public ProvisioningWizardActivityClaimStatusRunnable(ProvisioningWizardActivity provisioningWizardActivity) {
        this.activity = provisioningWizardActivity;
    }

    public void run() {
        ProvisioningWizardActivity.callClaimStatus(this.activity);
    }
}
