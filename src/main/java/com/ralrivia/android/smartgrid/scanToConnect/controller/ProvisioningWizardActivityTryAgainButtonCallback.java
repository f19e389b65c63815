package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog button callback that hands the dialog and the pressed action to the activity's
 * tryAgainAfterNetworkError, both passed through unchanged.
 */
class ProvisioningWizardActivityTryAgainButtonCallback implements MaterialDialog.SingleButtonCallback {
    private final ProvisioningWizardActivity activity;

    public ProvisioningWizardActivityTryAgainButtonCallback(ProvisioningWizardActivity provisioningWizardActivity) {
        this.activity = provisioningWizardActivity;
    }

    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ProvisioningWizardActivity.tryAgainAfterNetworkError(this.activity, materialDialog, dialogAction);
    }
}
