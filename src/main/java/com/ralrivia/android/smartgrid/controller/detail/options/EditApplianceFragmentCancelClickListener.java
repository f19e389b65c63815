package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment's onCancelClick.
 */
class EditApplianceFragmentCancelClickListener implements View.OnClickListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragmentCancelClickListener(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    public void onClick(View view) {
        EditApplianceFragment.onCancelClick(this.fragment, view);
    }
}
