package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to
 * onFanFreshCheckedChanged with the new state.
 */
class WasherDetailFragmentFanFreshCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentFanFreshCheckedChangeListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.onFanFreshCheckedChanged( fragment, view, checked );
    }
}
