package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment's onSaveClick.
 */
class EditApplianceFragmentSaveClickListener implements View.OnClickListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragmentSaveClickListener(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    public void onClick(View view) {
        EditApplianceFragment.onSaveClick(this.fragment, view);
    }
}
