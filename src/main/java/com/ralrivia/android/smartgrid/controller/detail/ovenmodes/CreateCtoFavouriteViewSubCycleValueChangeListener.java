package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/**
 * Forwards NumberPickerView value changes, with both the old and new values, to the
 * onSubCycleChanged handler for the owning view.
 */
class CreateCtoFavouriteViewSubCycleValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteViewSubCycleValueChangeListener(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
        CreateCtoFavouriteView.onSubCycleChanged(this.target, numberPickerView, oldValue, newValue);
    }
}
