package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Each click goes straight to accessor$DishwasherDetailFragment$lambda5; this listener keeps the
 * fragment reachable meanwhile.
 */
class DishwasherDetailFragmentClickListener5 implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentClickListener5(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda5(this.fragment, view);
    }
}
