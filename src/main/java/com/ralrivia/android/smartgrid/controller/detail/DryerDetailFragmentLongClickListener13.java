package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class DryerDetailFragmentLongClickListener13 implements View.OnLongClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentLongClickListener13(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Returned unchanged; when true, Android treats the long press as consumed and stops
        // further handling.
        return DryerDetailFragment.accessor$DryerDetailFragment$lambda13(this.fragment, view);
    }
}
