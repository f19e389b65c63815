package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import java.util.List;

/**
 * The list and configuration id are fixed when the listener is built, so the handler on click sees those
 * values.
 */
class EditApplianceFragmentWhatsNewClickListener implements View.OnClickListener {
    private final EditApplianceFragment fragment;
    private final List applianceList;
    private final String configurationId;

    public EditApplianceFragmentWhatsNewClickListener(EditApplianceFragment editApplianceFragment, List applianceList, String configurationID) {
        this.fragment = editApplianceFragment;
        this.applianceList = applianceList;
        this.configurationId = configurationID;
    }

    public void onClick(View view) {
        EditApplianceFragment.onWhatsNewClick(this.fragment, this.applianceList, this.configurationId, view);
    }
}
