package com.ralrivia.android.smartgrid.controller;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * One callback instance may serve several dialog buttons, so the handler receives the DialogAction
 * to tell which one was pressed.
 */
class WhirlpoolActivityButtonCallback15 implements MaterialDialog.SingleButtonCallback {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityButtonCallback15(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda15(this.activity, materialDialog, dialogAction);
    }
}
