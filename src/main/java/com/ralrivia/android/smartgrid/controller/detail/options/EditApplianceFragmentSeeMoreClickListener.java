package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import java.util.List;

/**
 * Keeps the list reference it was built with and hands it to the handler on every click.
 */
class EditApplianceFragmentSeeMoreClickListener implements View.OnClickListener {
    private final EditApplianceFragment fragment;
    private final List list;

    public EditApplianceFragmentSeeMoreClickListener(EditApplianceFragment editApplianceFragment, List list) {
        this.fragment = editApplianceFragment;
        this.list = list;
    }

    public void onClick(View view) {
        EditApplianceFragment.onSeeMoreClick(this.fragment, this.list, view);
    }
}
