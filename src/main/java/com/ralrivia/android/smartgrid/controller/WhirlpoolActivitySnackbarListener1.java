package com.ralrivia.android.smartgrid.controller;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

/**
 * Snackbar action handler. The tapped Snackbar is passed on so the handler acts on that very
 * instance.
 */
class WhirlpoolActivitySnackbarListener1 implements ActionClickListener {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivitySnackbarListener1(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void onActionClicked(Snackbar snackbar) {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda1(this.activity, snackbar);
    }
}
