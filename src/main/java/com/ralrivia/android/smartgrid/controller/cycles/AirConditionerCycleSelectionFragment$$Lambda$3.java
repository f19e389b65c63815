package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;

import java.util.LinkedHashMap;

/**
 * Single-choice dialog callback. The map, string and list item view are fixed when it is created
 * and passed along with each selection's index and text.
 */
class AirConditionerCycleSelectionFragment$$Lambda$3 implements MaterialDialog.ListCallbackSingleChoice {
    private final AirConditionerCycleSelectionFragment fragment;
    private final FavoriteCreateListItemView listItemView;
    private final LinkedHashMap map;
    private final String string;

    public AirConditionerCycleSelectionFragment$$Lambda$3(AirConditionerCycleSelectionFragment airConditionerCycleSelectionFragment, LinkedHashMap hashMap, String string, FavoriteCreateListItemView favoriteCreateListItemView) {
        this.fragment = airConditionerCycleSelectionFragment;
        this.map = hashMap;
        this.string = string;
        this.listItemView = favoriteCreateListItemView;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence charSequence) {
        // The accessor's boolean is returned to the dialog unchanged, so the dialog's handling of
        // the choice depends on it.
        return AirConditionerCycleSelectionFragment.accessor$AirConditionerCycleSelectionFragment$lambda3(this.fragment, this.map, this.string, this.listItemView, materialDialog, view, index, charSequence);
    }
}
