package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener holding one dialog from creation; every click forwards that dialog and the
 * clicked view to visitWebsite unchanged.
 */
class ProvisioningWizardActivityVisitWebsiteClickListener implements View.OnClickListener {
    private final ProvisioningWizardActivity activity;
    private final MaterialDialog dialog;

    public ProvisioningWizardActivityVisitWebsiteClickListener(ProvisioningWizardActivity provisioningWizardActivity, MaterialDialog materialDialog) {
        this.activity = provisioningWizardActivity;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        ProvisioningWizardActivity.visitWebsite(this.activity, this.dialog, view);
    }
}
