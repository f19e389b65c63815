package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Click listener capturing the fragment, a dialog and an edit text. All three are fixed at
 * construction and passed unchanged to lambda12 on each click.
 */
class CycleSelectionJanusDryerFragment$$Lambda$12 implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final MaterialDialog dialog;
    private final MaterialEditText editText;

    public CycleSelectionJanusDryerFragment$$Lambda$12(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, MaterialDialog materialDialog, MaterialEditText materialEditText) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.dialog = materialDialog;
        this.editText = materialEditText;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda12(this.fragment, this.dialog, this.editText, view);
    }
}
