/*
 * Click listener that holds only a dialog and no fragment. On each click it passes that dialog and
 * the clicked view to the static onCycleNameCancelClick.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CycleSelectionJanusDryerFragmentCycleNameCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragmentCycleNameCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.onCycleNameCancelClick(this.dialog, view);
    }
}
