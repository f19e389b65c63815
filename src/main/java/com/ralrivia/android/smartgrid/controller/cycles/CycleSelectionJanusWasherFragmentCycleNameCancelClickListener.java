package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog-only click listener. It captures no fragment and passes the captured dialog to onCycleNameCancelClick.
 */
class CycleSelectionJanusWasherFragmentCycleNameCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragmentCycleNameCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.onCycleNameCancelClick(this.dialog, view);
    }
}
