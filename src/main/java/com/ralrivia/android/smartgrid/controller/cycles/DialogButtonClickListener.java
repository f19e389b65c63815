package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Unlike the dismiss and cancel listeners, this one also carries the fragment, so onSendClick
 * receives the fragment as well as the dialog.
 */
class DialogButtonClickListener implements View.OnClickListener {
    private final CycleSelectionEditJanusDryerFragment fragment;
    
    private final MaterialDialog dialog;
    
    public DialogButtonClickListener(final CycleSelectionEditJanusDryerFragment fragment, final MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        CycleSelectionEditJanusDryerFragment.onSendClick(this.fragment, this.dialog, view);
    }
}
