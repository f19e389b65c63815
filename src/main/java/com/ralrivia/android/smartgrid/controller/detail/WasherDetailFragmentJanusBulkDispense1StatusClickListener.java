package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onJanusBulkDispense1StatusClick, passing the
 * clicked view unchanged.
 */
class WasherDetailFragmentJanusBulkDispense1StatusClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentJanusBulkDispense1StatusClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onJanusBulkDispense1StatusClick( fragment, view );
    }
}
