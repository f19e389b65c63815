package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that captures a fragment and a dialog. Both are passed to onSendClick with each
 * click.
 */
class CycleSelectionJanusDryerFragmentSendClickListener implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragmentSendClickListener(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, MaterialDialog materialDialog) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.onSendClick(this.fragment, this.dialog, view);
    }
}
