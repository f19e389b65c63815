/*
 * Runnable that calls WhirlpoolActivity.rememberScannedBleName with the activity and scanned BLE
 * model captured at construction.
 */
package com.ralrivia.android.smartgrid.controller;

import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;

class WhirlpoolActivityRememberScannedBleNameRunnable implements Runnable {
    private final WhirlpoolActivity activity;
    /**
     * Fixed when the runnable is created, so a delayed run still uses the model seen at that
     * moment.
     */
    private final BLEApplianceDataModel model;

    public WhirlpoolActivityRememberScannedBleNameRunnable(WhirlpoolActivity activity, BLEApplianceDataModel model) {
        this.activity = activity;
        this.model = model;
    }

    public void run() {
        WhirlpoolActivity.rememberScannedBleName(this.activity, this.model);
    }
}
