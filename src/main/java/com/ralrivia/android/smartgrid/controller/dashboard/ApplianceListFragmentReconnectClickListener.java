package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * Captures the fragment, a dialog and the appliance at creation time. A click acts on that
 * appliance even if the list has changed since.
 */
class ApplianceListFragmentReconnectClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;
    private final MaterialDialog arg$2;
    private final Appliance arg$3;

    public ApplianceListFragmentReconnectClickListener(ApplianceListFragment applianceListFragment, MaterialDialog materialDialog, Appliance appliance) {
        this.arg$1 = applianceListFragment;
        this.arg$2 = materialDialog;
        this.arg$3 = appliance;
    }

    public void onClick(View view) {
        ApplianceListFragment.onReconnectClicked(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
