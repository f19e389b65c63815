package com.ralrivia.android.smartgrid.controller.dashboard;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * Keeps the ArrayList reference, not a copy, so the handler sees changes made to that list after
 * creation. The dialog and configuration id are fixed when it is built.
 */
class ApplianceListFragmentOtaUpdateClickListener implements View.OnClickListener {
    private final ApplianceListFragment fragment;
    private final ArrayList otas;
    private final Dialog dialog;
    private final String configurationId;

    public ApplianceListFragmentOtaUpdateClickListener(ApplianceListFragment applianceListFragment, ArrayList otas, Dialog dialog, String configurationId) {
        this.fragment = applianceListFragment;
        this.otas = otas;
        this.dialog = dialog;
        this.configurationId = configurationId;
    }

    public void onClick(View view) {
        ApplianceListFragment.onOtaUpdateClicked(this.fragment, this.otas, this.dialog, this.configurationId, view);
    }
}
