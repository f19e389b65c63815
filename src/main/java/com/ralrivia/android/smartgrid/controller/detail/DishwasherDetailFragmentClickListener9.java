package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Each click goes straight to accessor$DishwasherDetailFragment$lambda9; this listener keeps the
 * fragment reachable meanwhile.
 */
class DishwasherDetailFragmentClickListener9 implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentClickListener9(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda9(this.fragment, view);
    }
}
