/*
 * Click listener bound to one fragment and one MaterialDialog; on click it hands both, plus the
 * clicked view, to the static ApplianceListFragment.onOfflineDialogCloseClicked.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ApplianceListFragmentOfflineDialogCloseClickListener implements View.OnClickListener {
    private final ApplianceListFragment fragment;
    private final MaterialDialog dialog;

    public ApplianceListFragmentOfflineDialogCloseClickListener(ApplianceListFragment applianceListFragment, MaterialDialog materialDialog) {
        this.fragment = applianceListFragment;
        this.dialog = materialDialog;
    }

    /**
     * The dialog is fixed at construction, so each listener instance serves only that one dialog.
     */
    public void onClick(View view) {
        ApplianceListFragment.onOfflineDialogCloseClicked(this.fragment, this.dialog, view);
    }
}
