package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Single-choice callback holding a setting and its list row. It forwards the dialog, clicked view,
 * chosen index and item text to onDialogListChoice, and MaterialDialog receives its result
 * unchanged.
 */
class CycleSelectionComboFragmentOptionSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CycleSelectionComboFragment fragment;
    private final StringSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionComboFragmentOptionSingleChoiceCallback(CycleSelectionComboFragment cycleSelectionComboFragment, StringSetting stringSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionComboFragment;
        this.setting = stringSetting;
        this.itemView = cycleSettingListItemView;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        return CycleSelectionComboFragment.onDialogListChoice(this.fragment, this.setting, this.itemView, materialDialog, view, which, text);
    }
}
