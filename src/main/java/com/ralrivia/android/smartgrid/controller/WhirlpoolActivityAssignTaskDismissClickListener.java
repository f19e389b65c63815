/*
 * Click listener that forwards its captured activity and dialog, plus the clicked view, to
 * WhirlpoolActivity.onAssignTaskDismissClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

class WhirlpoolActivityAssignTaskDismissClickListener implements View.OnClickListener {
    private final WhirlpoolActivity activity;
    private final Dialog dialog;

    public WhirlpoolActivityAssignTaskDismissClickListener(WhirlpoolActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onAssignTaskDismissClick(this.activity, this.dialog, view);
    }
}
