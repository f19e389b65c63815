package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentYummlyClickListener implements View.OnClickListener {
    private final ApplianceListFragment fragment;

    /**
     * Forwards every click, with its view, to onYummlyClicked for this
     * fragment.
     */
    public ApplianceListFragmentYummlyClickListener(ApplianceListFragment applianceListFragment) {
        this.fragment = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.onYummlyClicked(this.fragment, view);
    }
}
