package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click on its view to the fragment it was built with, unchanged.
 */
class ComboDetailListener7 implements View.OnClickListener{
    private final ComboDetailFragment fragment;
    public ComboDetailListener7(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        ComboDetailFragment.accessor$ComboDetailFragment$lambda7(fragment, view);
    }
}
