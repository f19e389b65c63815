/*
 * Stateless dialog button callback that forwards the dialog and the pressed action to
 * WhirlpoolActivity.onOtaUpdateCancelClick.
 */
package com.ralrivia.android.smartgrid.controller;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class WhirlpoolActivityOtaUpdateCancelButtonCallback implements MaterialDialog.SingleButtonCallback {

    /**
     * Because the callback holds no state, one shared instance can serve every dialog instead of a
     * new one per use.
     */
    public static final WhirlpoolActivityOtaUpdateCancelButtonCallback INSTANCE = new WhirlpoolActivityOtaUpdateCancelButtonCallback();

    public WhirlpoolActivityOtaUpdateCancelButtonCallback() {
    }

    public void onClick(MaterialDialog dialog, DialogAction action) {
        WhirlpoolActivity.onOtaUpdateCancelClick(dialog, action);
    }
}
