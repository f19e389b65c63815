/*
 * Adapts a MaterialDialog single-choice selection into a call to the static
 * CreateOvenFavoriteView.onEndEventChosen, adding the favorite view and the values and labels
 * arrays fixed at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/** Forwards single-choice dialog selections to {@link CreateOvenFavoriteView}. */
class CreateOvenFavoriteViewEndEventSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CreateOvenFavoriteView favoriteView;
    private final String[] values;
    private final String[] labels;

    public CreateOvenFavoriteViewEndEventSingleChoiceCallback(CreateOvenFavoriteView favoriteView, String[] values,
            String[] labels) {
        this.favoriteView = favoriteView;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        // MaterialDialog reads the returned boolean to decide whether the tapped choice is
        // accepted, so the handler's result is passed back unchanged.
        return CreateOvenFavoriteView.onEndEventChosen(this.favoriteView, this.values,
                this.labels, materialDialog, view, which, text);
    }
}
