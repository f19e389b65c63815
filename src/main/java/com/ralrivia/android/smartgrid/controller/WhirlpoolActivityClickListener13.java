package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

/**
 * No activity is held. The handler receives only the dialog and the clicked view.
 */
class WhirlpoolActivityClickListener13 implements View.OnClickListener {
    private final Dialog chooseMeatTypeDialog;

    public WhirlpoolActivityClickListener13(Dialog dialog) {
        this.chooseMeatTypeDialog = dialog;
    }

    public void onClick(View view) {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda13(this.chooseMeatTypeDialog, view);
    }
}
