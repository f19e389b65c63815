/*
 * Runnable that calls WhirlpoolActivity.dismissProgressDialog on the captured activity each time
 * it is run.
 */
package com.ralrivia.android.smartgrid.controller;

class WhirlpoolActivityDismissProgressDialogRunnable implements Runnable {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityDismissProgressDialogRunnable(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void run() {
        WhirlpoolActivity.dismissProgressDialog(this.activity);
    }
}
