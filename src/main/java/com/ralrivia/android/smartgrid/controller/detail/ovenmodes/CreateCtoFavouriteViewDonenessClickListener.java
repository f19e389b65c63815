package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

/**
 * Forwards clicks to the onDonenessClick handler, keeping the owning view as its target.
 */
class CreateCtoFavouriteViewDonenessClickListener implements View.OnClickListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteViewDonenessClickListener(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.onDonenessClick(this.target, view);
    }
}
