package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentClosePromoClickListener implements View.OnClickListener {
    private final ApplianceListFragment fragment;

    /**
     * Forwards every click, with its view, to closePromo for this
     * fragment.
     */
    public ApplianceListFragmentClosePromoClickListener(ApplianceListFragment applianceListFragment) {
        this.fragment = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.closePromo(this.fragment, view);
    }
}
