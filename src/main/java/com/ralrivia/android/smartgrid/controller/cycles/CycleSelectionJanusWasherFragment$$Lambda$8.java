package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog-only click listener that passes the captured dialog to lambda8.
 */
class CycleSelectionJanusWasherFragment$$Lambda$8 implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragment$$Lambda$8(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda8(this.dialog, view);
    }
}
