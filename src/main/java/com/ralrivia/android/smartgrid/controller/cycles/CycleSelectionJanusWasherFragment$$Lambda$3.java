package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog-only click listener that passes the captured dialog to lambda3.
 */
class CycleSelectionJanusWasherFragment$$Lambda$3 implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragment$$Lambda$3(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda3(this.dialog, view);
    }
}
