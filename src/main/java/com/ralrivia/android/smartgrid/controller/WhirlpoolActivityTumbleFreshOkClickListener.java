/*
 * Click listener that hands the captured activity, dialog, key and appliance, plus the clicked
 * view, to WhirlpoolActivity.onTumbleFreshOkClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

class WhirlpoolActivityTumbleFreshOkClickListener implements View.OnClickListener {
    private final Appliance appliance;
    private final WhirlpoolActivity activity;
    private final Dialog dialog;
    private final String key;

    /**
     * The key comes before the appliance here, matching the handler's arguments rather than the
     * field order.
     */
    public WhirlpoolActivityTumbleFreshOkClickListener(WhirlpoolActivity activity, Dialog dialog, String key, Appliance appliance) {
        this.activity = activity;
        this.dialog = dialog;
        this.key = key;
        this.appliance = appliance;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onTumbleFreshOkClick(this.activity, this.dialog, this.key, this.appliance, view);
    }
}
