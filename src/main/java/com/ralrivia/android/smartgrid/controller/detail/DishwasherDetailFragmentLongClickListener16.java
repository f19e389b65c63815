package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class DishwasherDetailFragmentLongClickListener16 implements View.OnLongClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentLongClickListener16(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Returned as is; a true result tells Android the long press was consumed, false lets it
        // continue.
        return DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda16(this.fragment, view);
    }
}
