package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

/**
 * Holds only the dialog and no activity reference, and forwards the dialog and clicked view to
 * WhirlpoolActivity.onEnableBluetoothCancelClick.
 */
class WhirlpoolActivityEnableBluetoothCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public WhirlpoolActivityEnableBluetoothCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onEnableBluetoothCancelClick(this.dialog, view);
    }
}
