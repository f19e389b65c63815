package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds only the dialog, not the fragment. A click goes to onSendCancelClick with that dialog.
 */
class DialogDismissClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;
    
    public DialogDismissClickListener(final MaterialDialog dialog) {
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        CycleSelectionEditJanusDryerFragment.onSendCancelClick(this.dialog, view);
    }
}
