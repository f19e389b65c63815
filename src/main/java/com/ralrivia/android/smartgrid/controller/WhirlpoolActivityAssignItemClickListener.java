package com.ralrivia.android.smartgrid.controller;

import android.view.View;
import android.widget.Button;

import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailFragment;

/**
 * Holds the headers array and the button, not the activity. The array is stored by reference, so
 * later writes to its elements show up in clicks.
 */
class WhirlpoolActivityAssignItemClickListener implements ApplianceDetailFragment.RecyclerViewClickListener {
    private final Button change;
    private final String[] headers;

    public WhirlpoolActivityAssignItemClickListener(String[] headers, Button button) {
        this.headers = headers;
        this.change = button;
    }

    public void onClick(View view, String text) {
        WhirlpoolActivity.onAssignItemClick(this.headers, this.change, view, text);
    }
}
