package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentPromoCookWithYummlyClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;

    /**
     * Forwards every click, with its view, to onPromoCookWithYummlyClicked for this
     * fragment.
     */
    public ApplianceListFragmentPromoCookWithYummlyClickListener(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.onPromoCookWithYummlyClicked(this.arg$1, view);
    }
}
