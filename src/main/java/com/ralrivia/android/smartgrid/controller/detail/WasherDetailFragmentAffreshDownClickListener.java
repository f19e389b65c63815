package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onAffreshDownClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentAffreshDownClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentAffreshDownClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onAffreshDownClick( fragment, view );
    }
}
