/*
 * Click listener that captures a text view and an edit field, not the activity, and passes both
 * with the clicked view to WhirlpoolActivity.onFeedbackOtherClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class WhirlpoolActivityFeedbackOtherClickListener implements View.OnClickListener {
    private final EditText otherEdit;
    private final TextView otherText;

    /**
     * The text view comes first here, the same order the handler receives them.
     */
    public WhirlpoolActivityFeedbackOtherClickListener(TextView otherText, EditText otherEdit) {
        this.otherText = otherText;
        this.otherEdit = otherEdit;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onFeedbackOtherClick(this.otherText, this.otherEdit, view);
    }
}
