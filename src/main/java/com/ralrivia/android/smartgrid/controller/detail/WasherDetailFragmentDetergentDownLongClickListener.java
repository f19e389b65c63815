package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Returns onDetergentDownLongClick's result unchanged; true tells Android the long click was
 * consumed.
 */
class WasherDetailFragmentDetergentDownLongClickListener implements View.OnLongClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentDetergentDownLongClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return WasherDetailFragment.onDetergentDownLongClick( fragment, view );
    }
}
