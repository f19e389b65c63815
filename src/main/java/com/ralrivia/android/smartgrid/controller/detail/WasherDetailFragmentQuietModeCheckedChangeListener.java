package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to
 * onQuietModeCheckedChanged with the new state.
 */
class WasherDetailFragmentQuietModeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentQuietModeCheckedChangeListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.onQuietModeCheckedChanged( fragment, view, checked );
    }
}
