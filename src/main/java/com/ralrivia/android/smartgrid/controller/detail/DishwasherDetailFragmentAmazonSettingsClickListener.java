package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Each click goes straight to onAmazonSettingsClick; this listener keeps the
 * fragment reachable meanwhile.
 */
class DishwasherDetailFragmentAmazonSettingsClickListener implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentAmazonSettingsClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.onAmazonSettingsClick(this.fragment, view);
    }
}
