package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Same shape as DialogDismissClickListener but routed to onCycleNameCancelClick. The two differ
 * only in which handler runs.
 */
class DialogCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;
    
    public DialogCancelClickListener(final MaterialDialog dialog) {
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        CycleSelectionEditJanusDryerFragment.onCycleNameCancelClick(this.dialog, view);
    }
}
