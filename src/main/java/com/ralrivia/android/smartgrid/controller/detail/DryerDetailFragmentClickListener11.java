package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards each click unchanged to accessor$DryerDetailFragment$lambda11 while keeping the
 * fragment reachable.
 */
class DryerDetailFragmentClickListener11 implements View.OnClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentClickListener11(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DryerDetailFragment.accessor$DryerDetailFragment$lambda11(this.fragment, view);
    }
}
