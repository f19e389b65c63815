package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that captures both the fragment and the dialog, forwarding them to lambda9.
 */
class CycleSelectionJanusWasherFragment$$Lambda$9 implements View.OnClickListener {
    private final CycleSelectionJanusWasherFragment fragment;
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragment$$Lambda$9(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment, MaterialDialog materialDialog) {
        this.fragment = cycleSelectionJanusWasherFragment;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda9(this.fragment, this.dialog, view);
    }
}
