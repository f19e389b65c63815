package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/** Forwards number picker value changes to {@link CreateOvenFavoriteView}. */
class CreateOvenFavoriteViewCookTimeHourValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final CreateOvenFavoriteView favoriteView;
    private final NumberPickerView firstPicker;
    private final NumberPickerView secondPicker;

    public CreateOvenFavoriteViewCookTimeHourValueChangeListener(CreateOvenFavoriteView favoriteView, NumberPickerView firstPicker,
            NumberPickerView secondPicker) {
        this.favoriteView = favoriteView;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
    }

    /**
     * Both pickers are captured once, so every change hands over the same pair, plus whichever
     * picker fired and its old and new values.
     */
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        CreateOvenFavoriteView.onCookTimeHourChanged(this.favoriteView, this.firstPicker,
                this.secondPicker, picker, oldVal, newVal);
    }
}
