package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 *         This class handles button presses from dialogs.
 */
class DialogButtonCallback implements MaterialDialog.SingleButtonCallback {
    private final ProvisioningWizardActivity activity;

    /**
     * Constructor.
     *
     * @param activity The initiating activity for this connection wizard mode.
     */
    public DialogButtonCallback(ProvisioningWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // Every button goes to the same activity method, which must tell them apart by the
        // DialogAction passed in.
        activity.onDialogButtonClick(dialog, action);
    }
}
