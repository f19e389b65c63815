package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to
 * onJanusVmaxQuietModeCheckedChanged with the new state.
 */
class WasherDetailFragmentJanusVmaxQuietModeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentJanusVmaxQuietModeCheckedChangeListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.onJanusVmaxQuietModeCheckedChanged( fragment, view, checked );
    }
}
