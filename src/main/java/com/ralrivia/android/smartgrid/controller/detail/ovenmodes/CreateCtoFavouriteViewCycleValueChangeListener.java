package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/**
 * Forwards NumberPickerView value changes, with both the old and new values, to the
 * onCycleChanged handler for the owning view.
 */
class CreateCtoFavouriteViewCycleValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteViewCycleValueChangeListener(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
        CreateCtoFavouriteView.onCycleChanged(this.target, numberPickerView, oldValue, newValue);
    }
}
