package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to handleCheckedChange8
 * with the new state.
 */
class WasherDetailCheckedChangeListener8 implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailCheckedChangeListener8(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.handleCheckedChange8( fragment, view, checked );
    }
}
