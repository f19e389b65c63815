package com.ralrivia.android.smartgrid.controller;

/**
 * Holds the activity strongly until the runnable is run or dropped.
 */
class WhirlpoolActivityRunnable18 implements Runnable {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityRunnable18(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void run() {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda18(this.activity);
    }
}
