/*
 * Click listener that forwards the captured activity and the clicked view to
 * WhirlpoolActivity.onNavigateUpClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.view.View;

class WhirlpoolActivityNavigateUpClickListener implements View.OnClickListener {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityNavigateUpClickListener(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onNavigateUpClick(this.activity, view);
    }
}
