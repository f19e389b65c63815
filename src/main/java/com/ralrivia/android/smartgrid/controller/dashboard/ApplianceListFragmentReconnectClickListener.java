/*
 * Click listener fixed to one fragment, dialog and appliance; each click forwards all three, with
 * the clicked view, to the static ApplianceListFragment.onReconnectClicked.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

class ApplianceListFragmentReconnectClickListener implements View.OnClickListener {
    private final ApplianceListFragment fragment;
    private final MaterialDialog dialog;
    /**
     * The appliance is held by reference, so the handler sees the object's state at click time
     * rather than at construction.
     */
    private final Appliance appliance;

    public ApplianceListFragmentReconnectClickListener(ApplianceListFragment applianceListFragment, MaterialDialog materialDialog, Appliance appliance) {
        this.fragment = applianceListFragment;
        this.dialog = materialDialog;
        this.appliance = appliance;
    }

    public void onClick(View view) {
        ApplianceListFragment.onReconnectClicked(this.fragment, this.dialog, this.appliance, view);
    }
}
