/*
 * Carries the fragment, a StringSetting and the list row it belongs to into a MaterialDialog
 * single-choice list. On each selection it forwards them, with the dialog's own callback
 * arguments, to the fragment's static onDialogListChoice.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Single-choice callback bound to one setting and the list row it was opened from. The boolean
 * from onDialogListChoice goes back to MaterialDialog unchanged.
 */
class CycleSettingChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CycleSelectionEditJanusDryerFragment fragment;
    
    private final StringSetting stringSetting;
    
    private final CycleSettingListItemView cycleSettingListItemView;
    
    /**
     * All three values are captured when the dialog is built, so a selection always acts on the
     * setting and row that opened it.
     */
    public CycleSettingChoiceCallback(final CycleSelectionEditJanusDryerFragment fragment, final StringSetting stringSetting, final CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = fragment;
        this.stringSetting = stringSetting;
        this.cycleSettingListItemView = cycleSettingListItemView;
    }
    
    @Override
    public boolean onSelection(final MaterialDialog materialDialog, final View view, final int which, final CharSequence charSequence) {
        // MaterialDialog passes which as the index of the chosen item and charSequence as its
        // text; both reach the fragment unchanged.
        return CycleSelectionEditJanusDryerFragment.onDialogListChoice(this.fragment, this.stringSetting, this.cycleSettingListItemView, materialDialog, view, which, charSequence);
    }
}
