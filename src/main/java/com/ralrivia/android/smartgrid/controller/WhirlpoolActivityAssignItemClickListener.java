package com.ralrivia.android.smartgrid.controller;

import android.view.View;
import android.widget.Button;

import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailFragment;

/**
 * Holds the picked-entry array and the button, not the activity. The array is stored by reference, so
 * later writes to its elements show up in clicks.
 */
class WhirlpoolActivityAssignItemClickListener implements ApplianceDetailFragment.RecyclerViewClickListener {
    private final Button submitButton;
    private final String[] pickedEntry;

    public WhirlpoolActivityAssignItemClickListener(String[] pickedEntry, Button button) {
        this.pickedEntry = pickedEntry;
        this.submitButton = button;
    }

    public void onClick(View view, String text) {
        WhirlpoolActivity.onAssignItemClick(this.pickedEntry, this.submitButton, view, text);
    }
}
