package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onVmaxBulkDispense1StatusClick, passing the clicked
 * view unchanged.
 */
class WasherDetailFragmentVmaxBulkDispense1StatusClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentVmaxBulkDispense1StatusClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onVmaxBulkDispense1StatusClick( fragment, view );
    }
}
