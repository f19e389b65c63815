package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener tied to a single dialog instance; each click passes that dialog and the tapped
 * view on to callSupport.
 */
class ProvisioningWizardActivityCallSupportClickListener implements View.OnClickListener {
    private final ProvisioningWizardActivity activity;
    private final MaterialDialog dialog;

    public ProvisioningWizardActivityCallSupportClickListener(ProvisioningWizardActivity provisioningWizardActivity, MaterialDialog materialDialog) {
        this.activity = provisioningWizardActivity;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        ProvisioningWizardActivity.callSupport(this.activity, this.dialog, view);
    }
}
