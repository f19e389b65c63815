package com.ralrivia.android.smartgrid.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class WhirlpoolActivityFeedbackOtherClickListener implements View.OnClickListener {
    private final EditText changeEdit;
    private final TextView digitLeftText;

    /**
     * The constructor takes the TextView first and the EditText second, the reverse of the field
     * declaration order.
     */
    public WhirlpoolActivityFeedbackOtherClickListener(TextView textView, EditText editText) {
        this.digitLeftText = textView;
        this.changeEdit = editText;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onFeedbackOtherClick(this.digitLeftText, this.changeEdit, view);
    }
}
