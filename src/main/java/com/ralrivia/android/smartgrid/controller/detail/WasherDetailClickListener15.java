package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick15, passing the clicked view unchanged.
 */
class WasherDetailClickListener15 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener15(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick15( fragment, view );
    }
}
