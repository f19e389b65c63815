package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

/** Forwards single-choice dialog selections to {@link CreateOvenFavoriteView}. */
class CreateOvenFavoriteView$$Lambda$0 implements MaterialDialog.ListCallbackSingleChoice {
    private final CreateOvenFavoriteView favoriteView;
    private final String value;
    private final TextView textView;
    private final String[] values;

    public CreateOvenFavoriteView$$Lambda$0(CreateOvenFavoriteView favoriteView, String value,
            TextView textView, String[] values) {
        this.favoriteView = favoriteView;
        this.value = value;
        this.textView = textView;
        this.values = values;
    }

    /**
     * The text value and the values array are fixed when the dialog is built. The boolean comes
     * straight from the lambda, and MaterialDialog reads it to decide whether the tapped choice is
     * accepted.
     */
    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        return CreateOvenFavoriteView.accessor$CreateOvenFavoriteView$lambda0(this.favoriteView, this.value,
                this.textView, this.values, materialDialog, view, i, charSequence);
    }
}
