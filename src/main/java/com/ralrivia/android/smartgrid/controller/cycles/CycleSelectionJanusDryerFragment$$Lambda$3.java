package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener holding only a dialog. The fragment is not needed to handle the click.
 */
class CycleSelectionJanusDryerFragment$$Lambda$3 implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragment$$Lambda$3(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda3(this.dialog, view);
    }
}
