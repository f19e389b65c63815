package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick4, passing the clicked view unchanged.
 */
class WasherDetailClickListener4 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener4(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick4( fragment, view );
    }
}
