package com.ralrivia.android.smartgrid.controller.detail.options;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * Captures the list, dialog and configuration id at construction time. Every click passes the same four
 * objects to the handler.
 */
class EditApplianceFragmentOtaUpdateClickListener implements View.OnClickListener {
    private final EditApplianceFragment fragment;
    private final ArrayList applianceObjItems;
    private final Dialog dialog;
    private final String configurationId;

    public EditApplianceFragmentOtaUpdateClickListener(EditApplianceFragment editApplianceFragment, ArrayList applianceObjItems, Dialog dialog, String configurationID) {
        this.fragment = editApplianceFragment;
        this.applianceObjItems = applianceObjItems;
        this.dialog = dialog;
        this.configurationId = configurationID;
    }

    public void onClick(View view) {
        EditApplianceFragment.onOtaUpdateClick(this.fragment, this.applianceObjItems, this.dialog, this.configurationId, view);
    }
}
