package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/**
 * Forwards NumberPickerView value changes, with both the old and new values, to the
 * onCookModeCategoryChanged handler for the owning view.
 */
class CreateCtoFavouriteViewCookModeCategoryValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final CreateCtoFavouriteView target;

    public CreateCtoFavouriteViewCookModeCategoryValueChangeListener(CreateCtoFavouriteView createCtoFavouriteView) {
        this.target = createCtoFavouriteView;
    }

    @Override
    public void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
        CreateCtoFavouriteView.onCookModeCategoryChanged(this.target, numberPickerView, oldValue, newValue);
    }
}
