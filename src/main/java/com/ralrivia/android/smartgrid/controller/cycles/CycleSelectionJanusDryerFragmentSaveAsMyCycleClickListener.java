package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that captures a fragment and a dialog. Both are passed to onSaveAsMyCycleClick
 * with the clicked view.
 */
class CycleSelectionJanusDryerFragmentSaveAsMyCycleClickListener implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragmentSaveAsMyCycleClickListener(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, MaterialDialog materialDialog) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.onSaveAsMyCycleClick(this.fragment, this.dialog, view);
    }
}
