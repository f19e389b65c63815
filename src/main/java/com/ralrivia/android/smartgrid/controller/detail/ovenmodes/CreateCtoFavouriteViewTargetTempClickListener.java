package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

/**
 * Forwards clicks to the onTargetTempClick handler, keeping the owning view as its target.
 */
class CreateCtoFavouriteViewTargetTempClickListener implements View.OnClickListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteViewTargetTempClickListener(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.onTargetTempClick(this.target, view);
    }
}
