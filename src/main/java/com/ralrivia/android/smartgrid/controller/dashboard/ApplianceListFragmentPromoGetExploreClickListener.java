package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentPromoGetExploreClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;

    /**
     * Forwards every click, with its view, to onPromoGetExploreClicked for this
     * fragment.
     */
    public ApplianceListFragmentPromoGetExploreClickListener(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.onPromoGetExploreClicked(this.arg$1, view);
    }
}
