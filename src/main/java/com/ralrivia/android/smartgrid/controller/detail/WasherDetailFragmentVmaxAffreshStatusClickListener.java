package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onVmaxAffreshStatusClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentVmaxAffreshStatusClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentVmaxAffreshStatusClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onVmaxAffreshStatusClick( fragment, view );
    }
}
