package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Delegates each click to onDetergentDownClick and keeps the fragment
 * reachable while the view holds this listener.
 */
class DishwasherDetailFragmentDetergentDownClickListener implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentDetergentDownClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.onDetergentDownClick(this.fragment, view);
    }
}
