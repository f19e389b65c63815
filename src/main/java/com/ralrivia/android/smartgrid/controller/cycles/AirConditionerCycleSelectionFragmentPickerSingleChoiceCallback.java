package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;

import java.util.LinkedHashMap;

/**
 * Single-choice dialog callback. The event map, key and list item view are fixed when it is created
 * and passed along with each selection's index and text.
 */
class AirConditionerCycleSelectionFragmentPickerSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final AirConditionerCycleSelectionFragment fragment;
    private final FavoriteCreateListItemView listItemView;
    private final LinkedHashMap eventFan;
    private final String key;

    public AirConditionerCycleSelectionFragmentPickerSingleChoiceCallback(AirConditionerCycleSelectionFragment airConditionerCycleSelectionFragment, LinkedHashMap eventFan, String key, FavoriteCreateListItemView favoriteCreateListItemView) {
        this.fragment = airConditionerCycleSelectionFragment;
        this.eventFan = eventFan;
        this.key = key;
        this.listItemView = favoriteCreateListItemView;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence charSequence) {
        // The boolean from onPickerChoice is returned to the dialog unchanged, so the dialog's
        // handling of the choice depends on it.
        return AirConditionerCycleSelectionFragment.onPickerChoice(this.fragment, this.eventFan, this.key, this.listItemView, materialDialog, view, index, charSequence);
    }
}
