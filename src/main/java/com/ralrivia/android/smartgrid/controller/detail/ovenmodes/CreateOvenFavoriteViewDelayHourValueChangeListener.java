package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/** Forwards number picker value changes to {@link CreateOvenFavoriteView}. */
class CreateOvenFavoriteViewDelayHourValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final CreateOvenFavoriteView favoriteView;
    private final NumberPickerView minutePicker;

    public CreateOvenFavoriteViewDelayHourValueChangeListener(CreateOvenFavoriteView favoriteView, NumberPickerView minutePicker) {
        this.favoriteView = favoriteView;
        this.minutePicker = minutePicker;
    }

    /**
     * Only minutePicker is fixed when the listener is built. The picker that fired arrives as the
     * picker argument.
     */
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        CreateOvenFavoriteView.onDelayHourChanged(this.favoriteView, this.minutePicker, picker,
                oldVal, newVal);
    }
}
