package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onJanusBulkDispense2StatusClick, passing the
 * clicked view unchanged.
 */
class WasherDetailFragmentJanusBulkDispense2StatusClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentJanusBulkDispense2StatusClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onJanusBulkDispense2StatusClick( fragment, view );
    }
}
