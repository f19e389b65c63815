/*
 * Click listener that passes the fragment and the appliance list captured at construction to
 * EditApplianceFragment.onSeeMoreClick. The list is held by reference, so later changes to that
 * list object are seen on click.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import java.util.List;

class EditApplianceFragmentSeeMoreClickListener implements View.OnClickListener {
    private final EditApplianceFragment fragment;
    private final List applianceList;

    public EditApplianceFragmentSeeMoreClickListener(EditApplianceFragment editApplianceFragment, List applianceList) {
        this.fragment = editApplianceFragment;
        this.applianceList = applianceList;
    }

    public void onClick(View view) {
        EditApplianceFragment.onSeeMoreClick(this.fragment, this.applianceList, view);
    }
}
