package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Single-choice dialog callback. The index passed as which refers to the captured list. The boolean result tells
 * the dialog whether to accept the selection.
 */
class EditApplianceFragmentLinkedApplianceSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final EditApplianceFragment fragment;
    private final List linkableAppliances;

    public EditApplianceFragmentLinkedApplianceSingleChoiceCallback(EditApplianceFragment editApplianceFragment, List linkableAppliances) {
        this.fragment = editApplianceFragment;
        this.linkableAppliances = linkableAppliances;
    }

    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        return EditApplianceFragment.onLinkedApplianceChosen(this.fragment, this.linkableAppliances, dialog, itemView, which, text);
    }
}
