package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class WhirlpoolActivitySubmitFeedbackClickListener implements View.OnClickListener {
    private final WhirlpoolActivity activity;
    private final Button change;
    private final Dialog dialog;
    private final String[] headers;

    /**
     * Carries the same headers array and button as
     * WhirlpoolActivityAssignItemClickListener, plus the activity and dialog. The array
     * is shared by reference, not copied.
     */
    public WhirlpoolActivitySubmitFeedbackClickListener(WhirlpoolActivity activity, Button button, Dialog dialog, String[] headers) {
        this.activity = activity;
        this.change = button;
        this.dialog = dialog;
        this.headers = headers;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onSubmitFeedback(this.activity, this.change, this.dialog, this.headers, view);
    }
}
