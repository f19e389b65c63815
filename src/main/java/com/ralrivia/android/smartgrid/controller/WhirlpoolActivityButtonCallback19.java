package com.ralrivia.android.smartgrid.controller;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class WhirlpoolActivityButtonCallback19 implements MaterialDialog.SingleButtonCallback {

    /**
     * Holds no state, so one shared INSTANCE serves every dialog. The handler gets only the dialog
     * and the action.
     */
    public static final WhirlpoolActivityButtonCallback19 INSTANCE = new WhirlpoolActivityButtonCallback19();

    public WhirlpoolActivityButtonCallback19() {
    }

    public void onClick(MaterialDialog dialog, DialogAction action) {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda19(dialog, action);
    }
}
