package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to handleCheckedChange7
 * with the new state.
 */
class WasherDetailCheckedChangeListener7 implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailCheckedChangeListener7(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.handleCheckedChange7( fragment, view, checked );
    }
}
