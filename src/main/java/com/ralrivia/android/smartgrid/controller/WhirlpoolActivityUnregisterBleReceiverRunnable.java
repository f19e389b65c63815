/*
 * Runnable that calls WhirlpoolActivity.bleUnregisterRecieverInitialisation on the captured
 * activity whenever it is run.
 */
package com.ralrivia.android.smartgrid.controller;

class WhirlpoolActivityUnregisterBleReceiverRunnable implements Runnable {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityUnregisterBleReceiverRunnable(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void run() {
        WhirlpoolActivity.bleUnregisterRecieverInitialisation(this.activity);
    }
}
