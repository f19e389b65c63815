package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick3, passing the clicked view unchanged.
 */
class WasherDetailClickListener3 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener3(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick3( fragment, view );
    }
}
