package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to
 * onJanusVmaxControlLockCheckedChanged with the new state.
 */
class WasherDetailFragmentJanusVmaxControlLockCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentJanusVmaxControlLockCheckedChangeListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.onJanusVmaxControlLockCheckedChanged( fragment, view, checked );
    }
}
