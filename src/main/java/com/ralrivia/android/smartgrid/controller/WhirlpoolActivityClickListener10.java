package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

/**
 * The dialog is captured at construction, so a click acts on the dialog that built this listener.
 */
class WhirlpoolActivityClickListener10 implements View.OnClickListener {
    private final WhirlpoolActivity activity;
    private final Dialog dialog;

    public WhirlpoolActivityClickListener10(WhirlpoolActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda10(this.activity, this.dialog, view);
    }
}
