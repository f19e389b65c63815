package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick19, passing the clicked view unchanged.
 */
class WasherDetailClickListener19 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener19(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick19( fragment, view );
    }
}
