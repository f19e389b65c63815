package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that captures one fragment and one dialog. That same dialog instance is passed to
 * lambda10 on every click.
 */
class CycleSelectionJanusDryerFragment$$Lambda$10 implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragment$$Lambda$10(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, MaterialDialog materialDialog) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda10(this.fragment, this.dialog, view);
    }
}
