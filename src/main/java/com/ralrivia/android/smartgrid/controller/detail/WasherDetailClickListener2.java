package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick2, passing the clicked view unchanged.
 */
class WasherDetailClickListener2 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener2(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick2( fragment, view );
    }
}
