package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Delegates each click to accessor$DishwasherDetailFragment$lambda11 and keeps the fragment
 * reachable while the view holds this listener.
 */
class DishwasherDetailFragmentClickListener11 implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentClickListener11(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda11(this.fragment, view);
    }
}
