package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onAffreshInfoClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentAffreshInfoClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentAffreshInfoClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onAffreshInfoClick( fragment, view );
    }
}
