package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to
 * onControlLockCheckedChanged with the new state.
 */
class WasherDetailFragmentControlLockCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentControlLockCheckedChangeListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.onControlLockCheckedChanged( fragment, view, checked );
    }
}
