package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog-only click listener. It captures no fragment and passes the captured dialog to lambda10.
 */
class CycleSelectionJanusWasherFragment$$Lambda$10 implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragment$$Lambda$10(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda10(this.dialog, view);
    }
}
