package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener bound to one dialog at creation; every click forwards that same dialog plus the
 * clicked view to tryAgainAfterNetworkError.
 */
class ProvisioningWizardActivityTryAgainClickListener implements View.OnClickListener {
    private final ProvisioningWizardActivity activity;
    private final MaterialDialog dialog;

    public ProvisioningWizardActivityTryAgainClickListener(ProvisioningWizardActivity provisioningWizardActivity, MaterialDialog materialDialog) {
        this.activity = provisioningWizardActivity;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        ProvisioningWizardActivity.tryAgainAfterNetworkError(this.activity, this.dialog, view);
    }
}
