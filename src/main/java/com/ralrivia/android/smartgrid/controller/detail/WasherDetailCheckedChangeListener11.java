package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to handleCheckedChange11
 * with the new state.
 */
class WasherDetailCheckedChangeListener11 implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailCheckedChangeListener11(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.handleCheckedChange11( fragment, view, checked );
    }
}
