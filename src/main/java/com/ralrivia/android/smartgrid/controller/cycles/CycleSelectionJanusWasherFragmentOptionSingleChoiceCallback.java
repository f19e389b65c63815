package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Single-choice callback for a string setting's option dialog. It passes the dialog, chosen index
 * and label, together with the captured setting and row view, to onDialogListChoice. The boolean comes back
 * to MaterialDialog unchanged, and that library uses it to decide whether the choice is accepted.
 */
class CycleSelectionJanusWasherFragmentOptionSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CycleSelectionJanusWasherFragment fragment;
    private final StringSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusWasherFragmentOptionSingleChoiceCallback(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment, StringSetting stringSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusWasherFragment;
        this.setting = stringSetting;
        this.itemView = cycleSettingListItemView;
    }

    public boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence text) {
        return CycleSelectionJanusWasherFragment.onDialogListChoice(this.fragment, this.setting, this.itemView, materialDialog, view, index, text);
    }
}
