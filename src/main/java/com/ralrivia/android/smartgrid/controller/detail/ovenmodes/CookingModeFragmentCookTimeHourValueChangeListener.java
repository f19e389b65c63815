/*
 * Value-change listener for the cook-time hour picker that forwards each change to the fragment's
 * static handler. It keeps the hour and minute pickers given at construction and passes them on
 * together with the picker that fired and its old and new values, so the handler receives the
 * minute picker alongside the hour change.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

class CookingModeFragmentCookTimeHourValueChangeListener implements NumberPickerView.OnValueChangeListener {
  private final CookingModeFragment fragment;
  private final NumberPickerView hourPicker;
  private final NumberPickerView minutePicker;

  public CookingModeFragmentCookTimeHourValueChangeListener(CookingModeFragment cookingModeFragment, NumberPickerView hourPicker, NumberPickerView minutePicker) {
    this.fragment = cookingModeFragment;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
    CookingModeFragment.onCookTimeHourChanged(this.fragment, this.hourPicker, this.minutePicker, view, oldVal, newVal);
  }
}
