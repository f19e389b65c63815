package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick12, passing the clicked view unchanged.
 */
class WasherDetailClickListener12 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener12(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick12( fragment, view );
    }
}
