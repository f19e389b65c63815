/*
 * Adapts a MaterialDialog single-choice selection into a call to the static
 * MicrowaveCookingModeFragment.onListValueChosen, adding the fragment, the target view and the
 * values array fixed at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/** Forwards single-choice dialog selections to {@link MicrowaveCookingModeFragment}. */
class MicrowaveCookingModeFragmentListValueSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final MicrowaveCookingModeFragment fragment;
    private final View targetView;
    private final String[] values;

    public MicrowaveCookingModeFragmentListValueSingleChoiceCallback(MicrowaveCookingModeFragment fragment, View targetView,
            String[] values) {
        this.fragment = fragment;
        this.targetView = targetView;
        this.values = values;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        // The handler's boolean is returned unchanged; MaterialDialog uses it to decide whether
        // the tapped item becomes the selection.
        return MicrowaveCookingModeFragment.onListValueChosen(
    		this.fragment, this.targetView, this.values, materialDialog, view, which, text);
    }
}
