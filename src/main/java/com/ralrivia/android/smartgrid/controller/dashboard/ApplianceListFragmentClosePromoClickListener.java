package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentClosePromoClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;

    /**
     * Forwards every click, with its view, to closePromo for this
     * fragment.
     */
    public ApplianceListFragmentClosePromoClickListener(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.closePromo(this.arg$1, view);
    }
}
