package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static handleClick6, passing the clicked view unchanged.
 */
class WasherDetailClickListener6 implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailClickListener6(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.handleClick6( fragment, view );
    }
}
