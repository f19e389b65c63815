package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick13, passing the clicked view unchanged.
 */
class WasherDetailClickListener13 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener13(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick13( fragment, view );
    }
}
