package com.ralrivia.android.smartgrid.controller;

import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;

/**
 * The model is captured when built, so a delayed run uses the model passed in then, whatever the
 * activity holds at run time.
 */
class WhirlpoolActivityRunnable17 implements Runnable {
    private final WhirlpoolActivity activity;
    private final BLEApplianceDataModel model;

    public WhirlpoolActivityRunnable17(WhirlpoolActivity activity, BLEApplianceDataModel model) {
        this.activity = activity;
        this.model = model;
    }

    public void run() {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda17(this.activity, this.model);
    }
}
