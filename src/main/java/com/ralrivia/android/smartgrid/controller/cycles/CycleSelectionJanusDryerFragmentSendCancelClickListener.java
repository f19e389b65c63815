/*
 * Click listener that holds only a dialog. Each click passes that dialog and the clicked view to
 * the static onSendCancelClick; no fragment is captured.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CycleSelectionJanusDryerFragmentSendCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragmentSendCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.onSendCancelClick(this.dialog, view);
    }
}
