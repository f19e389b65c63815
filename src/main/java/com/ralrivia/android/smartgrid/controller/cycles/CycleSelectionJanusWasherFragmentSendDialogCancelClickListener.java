package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog-only click listener that passes the captured dialog to onSendDialogCancelClick.
 */
class CycleSelectionJanusWasherFragmentSendDialogCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragmentSendDialogCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.onSendDialogCancelClick(this.dialog, view);
    }
}
