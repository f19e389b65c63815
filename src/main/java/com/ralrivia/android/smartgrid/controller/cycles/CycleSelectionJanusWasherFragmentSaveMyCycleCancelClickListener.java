/*
 * With no fragment reference, this listener cannot keep the fragment alive through the view it is
 * set on.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog-only click listener that passes the captured dialog to onSaveMyCycleCancelClick.
 */
class CycleSelectionJanusWasherFragmentSaveMyCycleCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragmentSaveMyCycleCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        // The static call sees only the captured dialog and the clicked view. No fragment state is
        // available to it.
        CycleSelectionJanusWasherFragment.onSaveMyCycleCancelClick(this.dialog, view);
    }
}
