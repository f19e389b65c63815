/*
 * Forwards clicks on the detergent concentration row to EditApplianceFragment's static handler,
 * which receives the fragment captured at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment's onDetergentConcentrationRowClick.
 */
class EditApplianceFragmentDetergentConcentrationRowClickListener implements View.OnClickListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragmentDetergentConcentrationRowClickListener(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    /**
     * Every click goes to the same fragment instance, whichever view was clicked.
     */
    public void onClick(View view) {
        EditApplianceFragment.onDetergentConcentrationRowClick(this.fragment, view);
    }
}
