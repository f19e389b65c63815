package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentYummlyClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;

    /**
     * Forwards every click, with its view, to onYummlyClicked for this
     * fragment.
     */
    public ApplianceListFragmentYummlyClickListener(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.onYummlyClicked(this.arg$1, view);
    }
}
