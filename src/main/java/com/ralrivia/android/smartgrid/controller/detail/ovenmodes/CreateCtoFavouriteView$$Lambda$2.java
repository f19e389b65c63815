package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

/**
 * Forwards clicks to the lambda2 handler, keeping the owning view as its target.
 */
class CreateCtoFavouriteView$$Lambda$2 implements View.OnClickListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteView$$Lambda$2(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.accessor$CreateCtoFavouriteView$lambda2(this.target, view);
    }
}
