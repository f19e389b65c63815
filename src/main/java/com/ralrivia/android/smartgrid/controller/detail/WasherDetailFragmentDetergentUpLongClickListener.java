package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Returns onDetergentUpLongClick's result unchanged; true tells Android the long click was
 * consumed.
 */
class WasherDetailFragmentDetergentUpLongClickListener implements View.OnLongClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentDetergentUpLongClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return WasherDetailFragment.onDetergentUpLongClick( fragment, view );
    }
}
