package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Returns handleLongClick18's result unchanged; true tells Android the long click was consumed.
 */
class WasherDetailLongClickListener18 implements View.OnLongClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailLongClickListener18(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return WasherDetailFragment.handleLongClick18( fragment, view );
    }
}
