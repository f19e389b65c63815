package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards each click unchanged to onDetergentDownClick while keeping the
 * fragment reachable.
 */
class DryerDetailFragmentDetergentDownClickListener implements View.OnClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentDetergentDownClickListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DryerDetailFragment.onDetergentDownClick(this.fragment, view);
    }
}
