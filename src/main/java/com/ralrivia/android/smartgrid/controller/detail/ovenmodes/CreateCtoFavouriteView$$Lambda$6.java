package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds only the dialog, not the view, and passes it to the lambda6 handler on each click.
 */
class CreateCtoFavouriteView$$Lambda$6 implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CreateCtoFavouriteView$$Lambda$6(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.accessor$CreateCtoFavouriteView$lambda6(this.dialog, view);
    }
}
