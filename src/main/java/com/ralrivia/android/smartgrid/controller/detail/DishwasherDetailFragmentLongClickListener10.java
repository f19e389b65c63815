package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class DishwasherDetailFragmentLongClickListener10 implements View.OnLongClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentLongClickListener10(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // The handler's boolean is returned as is; true tells Android the long press was consumed.
        return DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda10(this.fragment, view);
    }
}
