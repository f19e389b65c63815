/*
 * Forwards clicks on the linked appliance details view to EditApplianceFragment's static handler,
 * passing the fragment captured at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment's onLinkedApplianceDetailsClick.
 */
class EditApplianceFragmentLinkedApplianceDetailsClickListener implements View.OnClickListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragmentLinkedApplianceDetailsClickListener(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    /**
     * Holds no other state, so the handler decides everything from the fragment and view.
     */
    public void onClick(View view) {
        EditApplianceFragment.onLinkedApplianceDetailsClick(this.fragment, view);
    }
}
