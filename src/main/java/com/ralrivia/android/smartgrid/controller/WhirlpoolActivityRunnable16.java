package com.ralrivia.android.smartgrid.controller;

/**
 * Holds the activity strongly until the runnable is run or dropped.
 */
class WhirlpoolActivityRunnable16 implements Runnable {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityRunnable16(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void run() {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda16(this.activity);
    }
}
