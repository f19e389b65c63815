package com.ralrivia.android.smartgrid.controller.dashboard;

import android.content.DialogInterface;

/**
 * Cancel listener bound to one fragment. It forwards the cancelled dialog to the fragment's static
 * onOfflineDialogCancelled.
 */
class ApplianceListFragmentOfflineDialogCancelListener implements DialogInterface.OnCancelListener {
    private final ApplianceListFragment arg$1;

    public ApplianceListFragmentOfflineDialogCancelListener(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ApplianceListFragment.onOfflineDialogCancelled(this.arg$1, dialog);
    }
}
