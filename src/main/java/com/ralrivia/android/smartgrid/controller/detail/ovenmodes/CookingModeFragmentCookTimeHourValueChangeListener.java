package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/**
 * Relays a picker change to the fragment with the two pickers captured at construction, so the
 * handler receives both besides the one that fired.
 */
class CookingModeFragmentCookTimeHourValueChangeListener implements NumberPickerView.OnValueChangeListener {
  private final CookingModeFragment fragment;
  private final NumberPickerView firstPicker;
  private final NumberPickerView secondPicker;

  public CookingModeFragmentCookTimeHourValueChangeListener(CookingModeFragment cookingModeFragment, NumberPickerView hourPicker, NumberPickerView minutePicker) {
    this.fragment = cookingModeFragment;
    this.firstPicker = hourPicker;
    this.secondPicker = minutePicker;
  }

  public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
    CookingModeFragment.onCookTimeHourChanged(this.fragment, this.firstPicker, this.secondPicker, view, oldVal, newVal);
  }
}
