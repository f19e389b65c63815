package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment's fifth handler.
 */
class EditApplianceFragment$$Lambda$4 implements View.OnClickListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragment$$Lambda$4(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    public void onClick(View view) {
        EditApplianceFragment.accessor$EditApplianceFragment$lambda4(this.fragment, view);
    }
}
