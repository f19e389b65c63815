/*
 * Adapts a NumberPickerView change event into a call to the static
 * CreateOvenFavoriteView.onCookTimeHourChanged, adding the favorite view and both pickers captured
 * when the listener was built.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/** Forwards number picker value changes to {@link CreateOvenFavoriteView}. */
class CreateOvenFavoriteViewCookTimeHourValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final CreateOvenFavoriteView favoriteView;
    private final NumberPickerView hourPicker;
    private final NumberPickerView minutePicker;

    public CreateOvenFavoriteViewCookTimeHourValueChangeListener(CreateOvenFavoriteView favoriteView, NumberPickerView hourPicker,
            NumberPickerView minutePicker) {
        this.favoriteView = favoriteView;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // The event's own picker and its old and new values are passed alongside the captured
        // pair, so the handler sees both.
        CreateOvenFavoriteView.onCookTimeHourChanged(this.favoriteView, this.hourPicker,
                this.minutePicker, picker, oldVal, newVal);
    }
}
