package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Each click goes straight to onAffreshInfoClick; this listener keeps the
 * fragment reachable meanwhile.
 */
class DishwasherDetailFragmentAffreshInfoClickListener implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentAffreshInfoClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.onAffreshInfoClick(this.fragment, view);
    }
}
