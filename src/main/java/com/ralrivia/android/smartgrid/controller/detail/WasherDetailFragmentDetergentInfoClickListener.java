package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onDetergentInfoClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentDetergentInfoClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentDetergentInfoClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onDetergentInfoClick( fragment, view );
    }
}
