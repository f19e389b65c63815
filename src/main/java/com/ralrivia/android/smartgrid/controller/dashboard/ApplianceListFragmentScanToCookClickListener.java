package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentScanToCookClickListener implements View.OnClickListener {
    private final ApplianceListFragment fragment;

    /**
     * Forwards every click, with its view, to checkForScanToCook for this
     * fragment.
     */
    public ApplianceListFragmentScanToCookClickListener(ApplianceListFragment applianceListFragment) {
        this.fragment = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.checkForScanToCook(this.fragment, view);
    }
}
