package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that captures a fragment and a dialog. Both are passed to lambda4 with the
 * clicked view.
 */
class CycleSelectionJanusDryerFragment$$Lambda$4 implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragment$$Lambda$4(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, MaterialDialog materialDialog) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda4(this.fragment, this.dialog, view);
    }
}
