package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Delegates each click to accessor$DishwasherDetailFragment$lambda15 and keeps the fragment
 * reachable while the view holds this listener.
 */
class DishwasherDetailFragmentClickListener15 implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentClickListener15(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda15(this.fragment, view);
    }
}
