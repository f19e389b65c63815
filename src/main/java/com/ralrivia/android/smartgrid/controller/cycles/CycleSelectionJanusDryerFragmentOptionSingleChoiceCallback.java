/*
 * Single-choice list callback for a MaterialDialog that holds a fragment, one StringSetting, and
 * the list row that setting belongs to. When an item is picked, the dialog's arguments, including
 * which (the index of the chosen item), are passed with the three captured objects to
 * onDialogListChoice.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

class CycleSelectionJanusDryerFragmentOptionSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CycleSelectionJanusDryerFragment fragment;
    private final StringSetting setting;
    /**
     * The row is captured so that the handler can change the same row the dialog was opened from.
     */
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusDryerFragmentOptionSingleChoiceCallback(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, StringSetting stringSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.setting = stringSetting;
        this.itemView = cycleSettingListItemView;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
        // The boolean from onDialogListChoice goes back to the dialog unchanged, so that method
        // decides how the dialog treats the selection.
        return CycleSelectionJanusDryerFragment.onDialogListChoice(this.fragment, this.setting, this.itemView, materialDialog, view, which, charSequence);
    }
}
