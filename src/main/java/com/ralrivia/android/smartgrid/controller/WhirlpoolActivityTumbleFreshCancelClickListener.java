/*
 * Click listener that passes its captured appliance and dialog, with the clicked view, to
 * WhirlpoolActivity.onTumbleFreshCancelClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

class WhirlpoolActivityTumbleFreshCancelClickListener implements View.OnClickListener {
    /**
     * No activity is kept, so the handler works only from the appliance, the dialog and the view.
     */
    private final Appliance appliance;
    private final Dialog dialog;

    public WhirlpoolActivityTumbleFreshCancelClickListener(Appliance appliance, Dialog dialog) {
        this.appliance = appliance;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onTumbleFreshCancelClick(this.appliance, this.dialog, view);
    }
}
