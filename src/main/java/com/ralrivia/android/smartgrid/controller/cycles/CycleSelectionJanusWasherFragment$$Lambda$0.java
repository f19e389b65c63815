package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment's lambda0 accessor. It holds a
 * strong reference to the fragment for as long as the view keeps the listener.
 */
class CycleSelectionJanusWasherFragment$$Lambda$0 implements View.OnClickListener {
    private final CycleSelectionJanusWasherFragment fragment;

    public CycleSelectionJanusWasherFragment$$Lambda$0(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment) {
        this.fragment = cycleSelectionJanusWasherFragment;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda0(this.fragment, view);
    }
}
