/*
 * Wraps a dialog builder as a Runnable so showing the dialog can be deferred to whoever runs it,
 * such as a posted task.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.afollestad.materialdialogs.MaterialDialog;

class ProvisioningWizardActivityShowDialogRunnable implements Runnable {
    private final MaterialDialog.Builder builder;

    public ProvisioningWizardActivityShowDialogRunnable(MaterialDialog.Builder builder) {
        this.builder = builder;
    }

    /**
     * Each run calls show on the same stored builder.
     */
    public void run() {
        this.builder.show();
    }
}
