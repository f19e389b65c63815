package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Returns handleLongClick16's result unchanged; true tells Android the long click was consumed.
 */
class WasherDetailLongClickListener16 implements View.OnLongClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailLongClickListener16(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return WasherDetailFragment.handleLongClick16( fragment, view );
    }
}
