package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * Same captures as ApplianceListFragmentReconnectClickListener, but the click goes to
 * onViewOfflineClicked. Each instance is tied to one appliance and one dialog.
 */
class ApplianceListFragmentViewOfflineClickListener implements View.OnClickListener {
    private final ApplianceListFragment fragment;
    private final MaterialDialog dialog;
    private final Appliance appliance;

    public ApplianceListFragmentViewOfflineClickListener(ApplianceListFragment applianceListFragment, MaterialDialog materialDialog, Appliance appliance) {
        this.fragment = applianceListFragment;
        this.dialog = materialDialog;
        this.appliance = appliance;
    }

    public void onClick(View view) {
        ApplianceListFragment.onViewOfflineClicked(this.fragment, this.dialog, this.appliance, view);
    }
}
