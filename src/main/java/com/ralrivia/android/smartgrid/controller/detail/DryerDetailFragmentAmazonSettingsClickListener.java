package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards each click unchanged to onAmazonSettingsClick while keeping the fragment
 * reachable.
 */
class DryerDetailFragmentAmazonSettingsClickListener implements View.OnClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentAmazonSettingsClickListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DryerDetailFragment.onAmazonSettingsClick(this.fragment, view);
    }
}
