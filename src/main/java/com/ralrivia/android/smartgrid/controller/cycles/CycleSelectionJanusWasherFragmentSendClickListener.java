/*
 * Each instance is tied to the one dialog it was built with, because both fields are final.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that captures both the fragment and the dialog, forwarding them to onSendClick.
 */
class CycleSelectionJanusWasherFragmentSendClickListener implements View.OnClickListener {
    /**
     * Strong reference, so the fragment stays reachable as long as a view holds this listener.
     */
    private final CycleSelectionJanusWasherFragment fragment;
    private final MaterialDialog dialog;

    public CycleSelectionJanusWasherFragmentSendClickListener(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment, MaterialDialog materialDialog) {
        this.fragment = cycleSelectionJanusWasherFragment;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        // The captured values pass through without checks, and the clicked view is added last.
        CycleSelectionJanusWasherFragment.onSendClick(this.fragment, this.dialog, view);
    }
}
