package com.ralrivia.android.smartgrid.controller;

import android.view.View;

/**
 * Forwards only the activity and the clicked view, and keeps the activity referenced while
 * attached.
 */
class WhirlpoolActivityClickListener14 implements View.OnClickListener {
    private final WhirlpoolActivity activity;

    public WhirlpoolActivityClickListener14(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda14(this.activity, view);
    }
}
