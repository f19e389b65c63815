package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Click listener capturing the fragment, a dialog and an edit text. All three are fixed at
 * construction and passed unchanged to onCycleNameSaveClick on each click.
 */
class CycleSelectionJanusDryerFragmentCycleNameSaveClickListener implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final MaterialDialog dialog;
    private final MaterialEditText editText;

    public CycleSelectionJanusDryerFragmentCycleNameSaveClickListener(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, MaterialDialog materialDialog, MaterialEditText materialEditText) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.dialog = materialDialog;
        this.editText = materialEditText;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.onCycleNameSaveClick(this.fragment, this.dialog, this.editText, view);
    }
}
