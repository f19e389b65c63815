package com.ralrivia.android.smartgrid.controller;

/**
 * Keeps a strong reference to the activity for as long as it is queued.
 */
class WhirlpoolActivityRunnable0 implements Runnable {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityRunnable0(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void run() {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda0(this.activity);
    }
}
