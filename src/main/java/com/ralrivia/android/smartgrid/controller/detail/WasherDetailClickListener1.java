package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick1, passing the clicked view unchanged.
 */
class WasherDetailClickListener1 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener1(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick1( fragment, view );
    }
}
