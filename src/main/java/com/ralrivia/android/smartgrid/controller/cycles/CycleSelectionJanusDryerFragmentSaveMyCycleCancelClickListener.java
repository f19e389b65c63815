/*
 * Click listener that holds only a dialog. On each click it passes that dialog and the clicked
 * view to the static onSaveMyCycleCancelClick, without any fragment.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CycleSelectionJanusDryerFragmentSaveMyCycleCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CycleSelectionJanusDryerFragmentSaveMyCycleCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.onSaveMyCycleCancelClick(this.dialog, view);
    }
}
