package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener tied to a single dialog instance; each click passes that dialog and the tapped
 * view on to lambda38.
 */
class ProvisioningWizardActivity$$Lambda$38 implements View.OnClickListener {
    private final ProvisioningWizardActivity activity;
    private final MaterialDialog dialog;

    public ProvisioningWizardActivity$$Lambda$38(ProvisioningWizardActivity provisioningWizardActivity, MaterialDialog materialDialog) {
        this.activity = provisioningWizardActivity;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        ProvisioningWizardActivity.accessor$ProvisioningWizardActivity$lambda38(this.activity, this.dialog, view);
    }
}
