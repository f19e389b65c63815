package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragment$$Lambda$12 implements View.OnClickListener {
    private final ApplianceListFragment arg$1;

    /**
     * Forwards every click, with its view, to accessor$ApplianceListFragment$lambda12 for this
     * fragment.
     */
    public ApplianceListFragment$$Lambda$12(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.accessor$ApplianceListFragment$lambda12(this.arg$1, view);
    }
}
