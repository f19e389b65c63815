package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Single-choice dialog callback. The index i refers to the captured list. The boolean result tells
 * the dialog whether to accept the selection.
 */
class EditApplianceFragmentLinkedApplianceSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final EditApplianceFragment fragment;
    private final List list;

    public EditApplianceFragmentLinkedApplianceSingleChoiceCallback(EditApplianceFragment editApplianceFragment, List list) {
        this.fragment = editApplianceFragment;
        this.list = list;
    }

    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        return EditApplianceFragment.onLinkedApplianceChosen(this.fragment, this.list, dialog, itemView, which, text);
    }
}
