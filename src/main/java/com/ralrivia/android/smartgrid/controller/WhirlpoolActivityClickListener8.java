package com.ralrivia.android.smartgrid.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class WhirlpoolActivityClickListener8 implements View.OnClickListener {
    private final EditText changeEdit;
    private final TextView digitLeftText;

    /**
     * The constructor takes the TextView first and the EditText second, the reverse of the field
     * declaration order.
     */
    public WhirlpoolActivityClickListener8(TextView textView, EditText editText) {
        this.digitLeftText = textView;
        this.changeEdit = editText;
    }

    public void onClick(View view) {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda8(this.digitLeftText, this.changeEdit, view);
    }
}
