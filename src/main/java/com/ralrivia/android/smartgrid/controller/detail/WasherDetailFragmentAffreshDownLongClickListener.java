package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Returns onAffreshDownLongClick's result unchanged; true tells Android the long click was
 * consumed.
 */
class WasherDetailFragmentAffreshDownLongClickListener implements View.OnLongClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentAffreshDownLongClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return WasherDetailFragment.onAffreshDownLongClick( fragment, view );
    }
}
