package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog button callback that hands the dialog and the pressed action to the activity's lambda35
 * accessor, both passed through unchanged.
 */
class ProvisioningWizardActivity$$Lambda$35 implements MaterialDialog.SingleButtonCallback {
    private final ProvisioningWizardActivity activity;

    public ProvisioningWizardActivity$$Lambda$35(ProvisioningWizardActivity provisioningWizardActivity) {
        this.activity = provisioningWizardActivity;
    }

    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ProvisioningWizardActivity.accessor$ProvisioningWizardActivity$lambda35(this.activity, materialDialog, dialogAction);
    }
}
