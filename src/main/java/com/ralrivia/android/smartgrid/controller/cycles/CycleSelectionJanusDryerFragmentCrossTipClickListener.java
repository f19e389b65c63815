package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

/**
 * Click listener bound to one fragment. Each click passes the fragment and the clicked view to
 * onClickOfCrossTip.
 */
class CycleSelectionJanusDryerFragmentCrossTipClickListener implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;

    public CycleSelectionJanusDryerFragmentCrossTipClickListener(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment) {
        this.fragment = cycleSelectionJanusDryerFragment;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.onClickOfCrossTip(this.fragment, view);
    }
}
