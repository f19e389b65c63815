package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.widget.NumberPicker;

/**
 * Forwards NumberPicker value changes, with both the old and new values, to the
 * onDelayHourChanged handler for the owning view.
 */
class CreateCtoFavouriteViewDelayHourValueChangeListener implements NumberPicker.OnValueChangeListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteViewDelayHourValueChangeListener(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        CreateCtoFavouriteView.onDelayHourChanged(this.target, numberPicker, oldValue, newValue);
    }
}
