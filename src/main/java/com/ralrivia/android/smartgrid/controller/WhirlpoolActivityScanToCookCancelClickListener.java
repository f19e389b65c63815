package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * Takes the same three values as WhirlpoolActivityScanToCookOkClickListener but calls
 * onScanToCookCancelClick. Keep the argument order activity, dialog, appliance when swapping one
 * for the other.
 */
class WhirlpoolActivityScanToCookCancelClickListener implements View.OnClickListener {
    private final Appliance appliance;
    private final WhirlpoolActivity activity;
    private final Dialog dialog;

    public WhirlpoolActivityScanToCookCancelClickListener(WhirlpoolActivity activity, Dialog dialog, Appliance appliance) {
        this.activity = activity;
        this.dialog = dialog;
        this.appliance = appliance;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onScanToCookCancelClick(this.activity, this.dialog, this.appliance, view);
    }
}
