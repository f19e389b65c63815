package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog-only click listener that passes the captured dialog to onMyCycleDialogCancelClick.
 */
class CycleSelectionJanusWasherFragmentMyCycleDialogCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragmentMyCycleDialogCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.onMyCycleDialogCancelClick(this.dialog, view);
    }
}
