package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick17, passing the clicked view unchanged.
 */
class WasherDetailClickListener17 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener17(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick17( fragment, view );
    }
}
