package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Captures the fragment and one dialog but no appliance. The handler only gets the dialog and the
 * clicked view.
 */
class ApplianceListFragmentOfflineDialogCloseClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;
    private final MaterialDialog arg$2;

    public ApplianceListFragmentOfflineDialogCloseClickListener(ApplianceListFragment applianceListFragment, MaterialDialog materialDialog) {
        this.arg$1 = applianceListFragment;
        this.arg$2 = materialDialog;
    }

    public void onClick(View view) {
        ApplianceListFragment.onOfflineDialogCloseClicked(this.arg$1, this.arg$2, view);
    }
}
