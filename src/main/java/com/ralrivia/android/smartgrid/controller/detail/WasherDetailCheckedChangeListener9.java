package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards each checked change, including programmatic setChecked calls, to handleCheckedChange9
 * with the new state.
 */
class WasherDetailCheckedChangeListener9 implements CompoundButton.OnCheckedChangeListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailCheckedChangeListener9(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        WasherDetailFragment.handleCheckedChange9( fragment, view, checked );
    }
}
