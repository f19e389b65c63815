package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Single-choice dialog callback. The index i refers to the captured list. The boolean result tells
 * the dialog whether to accept the selection.
 */
class EditApplianceFragment$$Lambda$7 implements MaterialDialog.ListCallbackSingleChoice {
    private final EditApplianceFragment fragment;
    private final List list;

    public EditApplianceFragment$$Lambda$7(EditApplianceFragment editApplianceFragment, List list) {
        this.fragment = editApplianceFragment;
        this.list = list;
    }

    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        return EditApplianceFragment.accessor$EditApplianceFragment$lambda7(this.fragment, this.list, materialDialog, view, i, charSequence);
    }
}
