package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentScanToCookClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;

    /**
     * Forwards every click, with its view, to checkForScanToCook for this
     * fragment.
     */
    public ApplianceListFragmentScanToCookClickListener(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.checkForScanToCook(this.arg$1, view);
    }
}
