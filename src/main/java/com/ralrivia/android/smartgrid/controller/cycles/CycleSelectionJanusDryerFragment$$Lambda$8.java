package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that forwards only its captured dialog and the clicked view.
 */
class CycleSelectionJanusDryerFragment$$Lambda$8 implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragment$$Lambda$8(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda8(this.dialog, view);
    }
}
