package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick0, passing the clicked view unchanged.
 */
class WasherDetailClickListener0 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener0(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick0( fragment, view );
    }
}
