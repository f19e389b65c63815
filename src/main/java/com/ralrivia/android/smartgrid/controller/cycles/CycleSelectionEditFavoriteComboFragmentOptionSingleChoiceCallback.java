/*
 * Dialog single-choice callback that holds a fragment, the StringSetting being edited and the list
 * row showing it, and passes each selection to the fragment's static onDialogListChoice along with
 * those three values.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

class CycleSelectionEditFavoriteComboFragmentOptionSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CycleSelectionEditFavoriteComboFragment fragment;
    private final StringSetting setting;
    private final CycleSettingListItemView listItemView;

    public CycleSelectionEditFavoriteComboFragmentOptionSingleChoiceCallback(CycleSelectionEditFavoriteComboFragment cycleSelectionEditFavoriteComboFragment, StringSetting stringSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionEditFavoriteComboFragment;
        this.setting = stringSetting;
        this.listItemView = cycleSettingListItemView;
    }

    @java.lang.Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        // which is the chosen item's index and text is its label; the boolean from the fragment
        // method goes back to the dialog unchanged, so that method controls the dialog's response.
        return CycleSelectionEditFavoriteComboFragment.onDialogListChoice(this.fragment, this.setting, this.listItemView, materialDialog, view, which, text);
    }
}
