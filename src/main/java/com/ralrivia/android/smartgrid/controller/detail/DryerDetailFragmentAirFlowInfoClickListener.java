package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards each click unchanged to onAirFlowInfoClick while keeping the fragment
 * reachable.
 */
class DryerDetailFragmentAirFlowInfoClickListener implements View.OnClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentAirFlowInfoClickListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DryerDetailFragment.onAirFlowInfoClick(this.fragment, view);
    }
}
