/*
 * Because it holds no fragment, this listener does not keep the fragment reachable through the
 * view that carries it.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog-only click listener that passes the captured dialog to onSendCancelClick.
 */
class CycleSelectionJanusWasherFragmentSendCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragmentSendCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        // The handler receives only the dialog fixed at construction and the view that was
        // clicked.
        CycleSelectionJanusWasherFragment.onSendCancelClick(this.dialog, view);
    }
}
