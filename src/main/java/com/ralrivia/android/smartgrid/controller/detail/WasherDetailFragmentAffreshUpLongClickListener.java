package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Returns onAffreshUpLongClick's result unchanged; true tells Android the long click was consumed.
 */
class WasherDetailFragmentAffreshUpLongClickListener implements View.OnLongClickListener {
    
    private final WasherDetailFragment fragment;

    public WasherDetailFragmentAffreshUpLongClickListener(WasherDetailFragment fragment) {        
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return WasherDetailFragment.onAffreshUpLongClick( fragment, view );
    }
}
