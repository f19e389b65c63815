package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that captures one fragment and one dialog. That same dialog instance is passed to
 * onStartRemoteCycleClick on every click.
 */
class CycleSelectionJanusDryerFragmentStartRemoteCycleClickListener implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragmentStartRemoteCycleClickListener(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, MaterialDialog materialDialog) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.onStartRemoteCycleClick(this.fragment, this.dialog, view);
    }
}
