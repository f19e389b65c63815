package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onDetergentDownClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentDetergentDownClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentDetergentDownClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onDetergentDownClick( fragment, view );
    }
}
