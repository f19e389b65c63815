package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import java.util.List;

/**
 * The list and text are fixed when the listener is built, so the handler on click sees those
 * values.
 */
class EditApplianceFragment$$Lambda$8 implements View.OnClickListener {
    private final EditApplianceFragment fragment;
    private final List list;
    private final String text;

    public EditApplianceFragment$$Lambda$8(EditApplianceFragment editApplianceFragment, List list, String str) {
        this.fragment = editApplianceFragment;
        this.list = list;
        this.text = str;
    }

    public void onClick(View view) {
        EditApplianceFragment.accessor$EditApplianceFragment$lambda8(this.fragment, this.list, this.text, view);
    }
}
