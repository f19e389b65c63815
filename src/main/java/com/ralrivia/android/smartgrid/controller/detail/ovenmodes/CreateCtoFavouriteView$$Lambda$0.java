package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

/**
 * Forwards clicks to the lambda0 handler, keeping the owning view as its target.
 */
class CreateCtoFavouriteView$$Lambda$0 implements View.OnClickListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteView$$Lambda$0(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.accessor$CreateCtoFavouriteView$lambda0(this.target, view);
    }
}
