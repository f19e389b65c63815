/*
 * Runnable whose run calls WhirlpoolActivity.nextButtonBLEScanAction with the captured activity,
 * so the action can be run later.
 */
package com.ralrivia.android.smartgrid.controller;

class WhirlpoolActivityEndBleScanRunnable implements Runnable {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityEndBleScanRunnable(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void run() {
        WhirlpoolActivity.nextButtonBLEScanAction(this.activity);
    }
}
