package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onDetergentUpClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentDetergentUpClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentDetergentUpClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onDetergentUpClick( fragment, view );
    }
}
