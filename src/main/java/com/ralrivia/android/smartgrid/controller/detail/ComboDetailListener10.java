package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click on its view to the fragment it was built with, unchanged.
 */
class ComboDetailListener10 implements View.OnClickListener{
    private final ComboDetailFragment fragment;
    public ComboDetailListener10(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        ComboDetailFragment.accessor$ComboDetailFragment$lambda10(fragment, view);
    }
}
