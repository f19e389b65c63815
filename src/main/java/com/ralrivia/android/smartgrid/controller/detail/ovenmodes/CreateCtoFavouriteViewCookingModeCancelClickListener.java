package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds only the dialog, not the view, and passes it to the onCookingModeCancelClick handler on
 * each click.
 */
class CreateCtoFavouriteViewCookingModeCancelClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public CreateCtoFavouriteViewCookingModeCancelClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.onCookingModeCancelClick(this.dialog, view);
    }
}
