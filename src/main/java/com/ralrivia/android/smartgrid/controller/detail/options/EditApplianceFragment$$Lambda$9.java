package com.ralrivia.android.smartgrid.controller.detail.options;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * Captures the list, dialog and text at construction time. Every click passes the same four
 * objects to the handler.
 */
class EditApplianceFragment$$Lambda$9 implements View.OnClickListener {
    private final EditApplianceFragment fragment;
    private final ArrayList list;
    private final Dialog dialog;
    private final String text;

    public EditApplianceFragment$$Lambda$9(EditApplianceFragment editApplianceFragment, ArrayList arrayList, Dialog dialog, String str) {
        this.fragment = editApplianceFragment;
        this.list = arrayList;
        this.dialog = dialog;
        this.text = str;
    }

    public void onClick(View view) {
        EditApplianceFragment.accessor$EditApplianceFragment$lambda9(this.fragment, this.list, this.dialog, this.text, view);
    }
}
