/*
 * Dialog button callback that passes its captured activity, the dialog and the pressed action to
 * WhirlpoolActivity.onOtaUpdateOkClick.
 */
package com.ralrivia.android.smartgrid.controller;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class WhirlpoolActivityOtaUpdateOkButtonCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Unlike the cancel callback, this one needs the activity, so each instance is bound to a
     * single activity.
     */
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityOtaUpdateOkButtonCallback(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        WhirlpoolActivity.onOtaUpdateOkClick(this.activity, materialDialog, dialogAction);
    }
}
