package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

/** Forwards single-choice dialog selections to {@link CreateOvenFavoriteView}. */
class CreateOvenFavoriteViewModeOrTemperatureSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CreateOvenFavoriteView favoriteView;
    private final String type;
    private final TextView textView;
    private final String[] values;

    public CreateOvenFavoriteViewModeOrTemperatureSingleChoiceCallback(CreateOvenFavoriteView favoriteView, String type,
            TextView textView, String[] values) {
        this.favoriteView = favoriteView;
        this.type = type;
        this.textView = textView;
        this.values = values;
    }

    /**
     * The type, text view and values array are fixed when the dialog is built. The boolean comes
     * straight from onModeOrTemperatureChosen, and MaterialDialog reads it to decide whether the
     * tapped choice is accepted.
     */
    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        return CreateOvenFavoriteView.onModeOrTemperatureChosen(this.favoriteView, this.type,
                this.textView, this.values, materialDialog, view, which, text);
    }
}
