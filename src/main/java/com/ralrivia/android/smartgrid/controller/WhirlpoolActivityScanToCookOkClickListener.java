/*
 * Click listener that forwards its captured activity, dialog and appliance, with the clicked view,
 * to WhirlpoolActivity.onScanToCookOkClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

class WhirlpoolActivityScanToCookOkClickListener implements View.OnClickListener {
    private final Appliance appliance;
    private final WhirlpoolActivity activity;
    private final Dialog dialog;

    /**
     * The appliance is bound here, so each listener acts on one appliance; a different appliance
     * needs a new listener.
     */
    public WhirlpoolActivityScanToCookOkClickListener(WhirlpoolActivity activity, Dialog dialog, Appliance appliance) {
        this.activity = activity;
        this.dialog = dialog;
        this.appliance = appliance;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onScanToCookOkClick(this.activity, this.dialog, this.appliance, view);
    }
}
