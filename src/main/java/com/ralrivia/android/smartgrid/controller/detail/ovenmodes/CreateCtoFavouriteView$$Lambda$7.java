package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/**
 * Forwards NumberPickerView value changes, with both the old and new values, to the lambda7
 * handler for the owning view.
 */
class CreateCtoFavouriteView$$Lambda$7 implements NumberPickerView.OnValueChangeListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteView$$Lambda$7(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
        CreateCtoFavouriteView.accessor$CreateCtoFavouriteView$lambda7(this.target, numberPickerView, oldValue, newValue);
    }
}
