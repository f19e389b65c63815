package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Each click goes straight to onFilterInfoClick; this listener keeps the
 * fragment reachable meanwhile.
 */
class DishwasherDetailFragmentFilterInfoClickListener implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentFilterInfoClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.onFilterInfoClick(this.fragment, view);
    }
}
