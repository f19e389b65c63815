package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class DryerDetailFragmentLongClickListener12 implements View.OnLongClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentLongClickListener12(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // The handler's boolean is returned as is; true tells Android the long press was consumed.
        return DryerDetailFragment.accessor$DryerDetailFragment$lambda12(this.fragment, view);
    }
}
