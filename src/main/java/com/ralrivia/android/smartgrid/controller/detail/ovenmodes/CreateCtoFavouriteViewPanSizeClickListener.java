package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

/**
 * Forwards clicks to the onPanSizeClick handler, keeping the owning view as its target.
 */
class CreateCtoFavouriteViewPanSizeClickListener implements View.OnClickListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteViewPanSizeClickListener(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.onPanSizeClick(this.target, view);
    }
}
