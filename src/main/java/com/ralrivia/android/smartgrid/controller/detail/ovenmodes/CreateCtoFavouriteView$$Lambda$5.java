/*
 * Click listener that holds a CreateCtoFavouriteView and hands each click, with the clicked view,
 * to that class's static accessor.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

class CreateCtoFavouriteView$$Lambda$5 implements View.OnClickListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteView$$Lambda$5(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onClick(View view) {
        CreateCtoFavouriteView.accessor$CreateCtoFavouriteView$lambda5(this.target, view);
    }
}
