package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Delegates each click to onDetergentUpClick and keeps the fragment
 * reachable while the view holds this listener.
 */
class DishwasherDetailFragmentDetergentUpClickListener implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentDetergentUpClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.onDetergentUpClick(this.fragment, view);
    }
}
