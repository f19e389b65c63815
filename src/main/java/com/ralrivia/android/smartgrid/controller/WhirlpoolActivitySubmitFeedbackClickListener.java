package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class WhirlpoolActivitySubmitFeedbackClickListener implements View.OnClickListener {
    private final WhirlpoolActivity activity;
    private final Button submitButton;
    private final Dialog dialog;
    private final String[] pickedEntry;

    /**
     * Carries the same picked-entry array and button as
     * WhirlpoolActivityAssignItemClickListener, plus the activity and dialog. The array
     * is shared by reference, not copied.
     */
    public WhirlpoolActivitySubmitFeedbackClickListener(WhirlpoolActivity activity, Button button, Dialog dialog, String[] pickedEntry) {
        this.activity = activity;
        this.submitButton = button;
        this.dialog = dialog;
        this.pickedEntry = pickedEntry;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onSubmitFeedback(this.activity, this.submitButton, this.dialog, this.pickedEntry, view);
    }
}
