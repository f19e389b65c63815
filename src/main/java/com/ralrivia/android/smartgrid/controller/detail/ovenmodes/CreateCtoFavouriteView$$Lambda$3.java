package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

/**
 * Forwards clicks to the lambda3 handler, keeping the owning view as its target.
 */
class CreateCtoFavouriteView$$Lambda$3 implements View.OnClickListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteView$$Lambda$3(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.accessor$CreateCtoFavouriteView$lambda3(this.target, view);
    }
}
