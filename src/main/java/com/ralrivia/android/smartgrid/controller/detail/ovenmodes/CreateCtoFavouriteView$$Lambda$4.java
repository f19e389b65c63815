package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.widget.NumberPicker;

/**
 * Forwards NumberPicker value changes, with both the old and new values, to the lambda4 handler
 * for the owning view.
 */
class CreateCtoFavouriteView$$Lambda$4 implements NumberPicker.OnValueChangeListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteView$$Lambda$4(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        CreateCtoFavouriteView.accessor$CreateCtoFavouriteView$lambda4(this.target, numberPicker, oldValue, newValue);
    }
}
