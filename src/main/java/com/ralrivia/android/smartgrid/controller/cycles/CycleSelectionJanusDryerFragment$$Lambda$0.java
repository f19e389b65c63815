package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

/**
 * Click listener bound to one fragment. Each click passes the fragment and the clicked view to
 * lambda0.
 */
class CycleSelectionJanusDryerFragment$$Lambda$0 implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;

    public CycleSelectionJanusDryerFragment$$Lambda$0(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment) {
        this.fragment = cycleSelectionJanusDryerFragment;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda0(this.fragment, view);
    }
}
