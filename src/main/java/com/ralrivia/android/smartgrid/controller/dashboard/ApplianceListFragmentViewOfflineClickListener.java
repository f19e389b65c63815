package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * Same captures as ApplianceListFragmentReconnectClickListener, but the click goes to
 * onViewOfflineClicked. Each instance is tied to one appliance and one dialog.
 */
class ApplianceListFragmentViewOfflineClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;
    private final MaterialDialog arg$2;
    private final Appliance arg$3;

    public ApplianceListFragmentViewOfflineClickListener(ApplianceListFragment applianceListFragment, MaterialDialog materialDialog, Appliance appliance) {
        this.arg$1 = applianceListFragment;
        this.arg$2 = materialDialog;
        this.arg$3 = appliance;
    }

    public void onClick(View view) {
        ApplianceListFragment.onViewOfflineClicked(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
