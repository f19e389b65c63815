package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener with no fragment reference. It forwards only the captured dialog and the clicked
 * view.
 */
class CycleSelectionJanusDryerFragment$$Lambda$11 implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragment$$Lambda$11(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda11(this.dialog, view);
    }
}
