package com.ralrivia.android.smartgrid.controller.dashboard;

import android.content.DialogInterface;

/**
 * Cancel listener bound to one fragment. It forwards the cancelled dialog to the fragment's static
 * onOfflineDialogCancelled.
 */
class ApplianceListFragmentOfflineDialogCancelListener implements DialogInterface.OnCancelListener {
    private final ApplianceListFragment fragment;

    public ApplianceListFragmentOfflineDialogCancelListener(ApplianceListFragment applianceListFragment) {
        this.fragment = applianceListFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ApplianceListFragment.onOfflineDialogCancelled(this.fragment, dialog);
    }
}
