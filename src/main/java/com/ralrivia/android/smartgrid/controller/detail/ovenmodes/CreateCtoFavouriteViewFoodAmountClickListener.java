package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

/**
 * Forwards clicks to the onFoodAmountClick handler, keeping the owning view as its target.
 */
class CreateCtoFavouriteViewFoodAmountClickListener implements View.OnClickListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteViewFoodAmountClickListener(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.onFoodAmountClick(this.target, view);
    }
}
