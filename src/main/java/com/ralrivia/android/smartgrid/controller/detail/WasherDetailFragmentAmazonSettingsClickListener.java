package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Forwards every click to the fragment's static onAmazonSettingsClick, passing the clicked view
 * unchanged.
 */
class WasherDetailFragmentAmazonSettingsClickListener implements View.OnClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentAmazonSettingsClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WasherDetailFragment.onAmazonSettingsClick( fragment, view );
    }
}
