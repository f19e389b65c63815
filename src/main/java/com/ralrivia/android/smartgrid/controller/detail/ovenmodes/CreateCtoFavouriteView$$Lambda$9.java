package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/**
 * Forwards NumberPickerView value changes, with both the old and new values, to the lambda9
 * handler for the owning view.
 */
class CreateCtoFavouriteView$$Lambda$9 implements NumberPickerView.OnValueChangeListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteView$$Lambda$9(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
        CreateCtoFavouriteView.accessor$CreateCtoFavouriteView$lambda9(this.target, numberPickerView, oldValue, newValue);
    }
}
