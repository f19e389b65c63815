/*
 * Snackbar action listener that forwards the captured activity and the clicked snackbar to
 * WhirlpoolActivity.openWirelessSettings.
 */
package com.ralrivia.android.smartgrid.controller;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

class WhirlpoolActivityWirelessSettingsSnackbarListener implements ActionClickListener {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityWirelessSettingsSnackbarListener(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the snackbar's action is pressed, not on other dismissals.
     */
    public void onActionClicked(Snackbar snackbar) {
        WhirlpoolActivity.openWirelessSettings(this.activity, snackbar);
    }
}
