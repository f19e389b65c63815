package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Returns handleLongClick20's result unchanged; true tells Android the long click was consumed.
 */
class WasherDetailLongClickListener20 implements View.OnLongClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailLongClickListener20(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return WasherDetailFragment.handleLongClick20( fragment, view );
    }
}
