package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment's fourth handler.
 */
class EditApplianceFragment$$Lambda$3 implements View.OnClickListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragment$$Lambda$3(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    public void onClick(View view) {
        EditApplianceFragment.accessor$EditApplianceFragment$lambda3(this.fragment, view);
    }
}
