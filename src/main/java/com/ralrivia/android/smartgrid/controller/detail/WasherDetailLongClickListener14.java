package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Returns handleLongClick14's result unchanged; true tells Android the long click was consumed.
 */
class WasherDetailLongClickListener14 implements View.OnLongClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailLongClickListener14(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return WasherDetailFragment.handleLongClick14( fragment, view );
    }
}
