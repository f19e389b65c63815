package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards each click unchanged to onDetergentUpClick while keeping the
 * fragment reachable.
 */
class DryerDetailFragmentDetergentUpClickListener implements View.OnClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentDetergentUpClickListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DryerDetailFragment.onDetergentUpClick(this.fragment, view);
    }
}
