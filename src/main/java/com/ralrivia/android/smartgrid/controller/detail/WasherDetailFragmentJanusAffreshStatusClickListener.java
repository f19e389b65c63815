package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onJanusAffreshStatusClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentJanusAffreshStatusClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentJanusAffreshStatusClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onJanusAffreshStatusClick( fragment, view );
    }
}
