package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to handleCheckedChange10
 * with the new state.
 */
class WasherDetailCheckedChangeListener10 implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailCheckedChangeListener10(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.handleCheckedChange10( fragment, view, checked );
    }
}
