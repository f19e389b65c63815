package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards each click unchanged to onAirFlowStatusClick while keeping the fragment
 * reachable.
 */
class DryerDetailFragmentAirFlowStatusClickListener implements View.OnClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentAirFlowStatusClickListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DryerDetailFragment.onAirFlowStatusClick(this.fragment, view);
    }
}
