package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment's static onClickOfCrossTip. It holds a
 * strong reference to the fragment for as long as the view keeps the listener.
 */
class CycleSelectionJanusWasherFragmentCrossTipClickListener implements View.OnClickListener {
    private final CycleSelectionJanusWasherFragment fragment;

    public CycleSelectionJanusWasherFragmentCrossTipClickListener(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment) {
        this.fragment = cycleSelectionJanusWasherFragment;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.onClickOfCrossTip(this.fragment, view);
    }
}
