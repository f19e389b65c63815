package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onAffreshUpClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentAffreshUpClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentAffreshUpClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onAffreshUpClick( fragment, view );
    }
}
