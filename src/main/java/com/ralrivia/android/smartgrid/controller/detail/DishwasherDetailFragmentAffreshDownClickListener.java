package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Delegates each click to onAffreshDownClick and keeps the fragment
 * reachable while the view holds this listener.
 */
class DishwasherDetailFragmentAffreshDownClickListener implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentAffreshDownClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.onAffreshDownClick(this.fragment, view);
    }
}
