package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick5, passing the clicked view unchanged.
 */
class WasherDetailClickListener5 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener5(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick5( fragment, view );
    }
}
