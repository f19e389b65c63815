package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Each click goes straight to onAffreshUpClick; this listener keeps the
 * fragment reachable meanwhile.
 */
class DishwasherDetailFragmentAffreshUpClickListener implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentAffreshUpClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.onAffreshUpClick(this.fragment, view);
    }
}
