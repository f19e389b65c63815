package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragment$$Lambda$6 implements View.OnClickListener {
    private final ApplianceListFragment arg$1;

    /**
     * Forwards every click, with its view, to accessor$ApplianceListFragment$lambda6 for this
     * fragment.
     */
    public ApplianceListFragment$$Lambda$6(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.accessor$ApplianceListFragment$lambda6(this.arg$1, view);
    }
}
