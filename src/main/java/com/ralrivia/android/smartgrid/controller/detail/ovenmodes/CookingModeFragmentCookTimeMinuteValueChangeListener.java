/*
 * Value-change listener for the cook-time minute picker. It forwards each change, with the old and
 * new values, to the fragment's static handler, together with the fragment and the hour picker
 * captured at construction, so the handler receives the hour picker alongside the minute change.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

class CookingModeFragmentCookTimeMinuteValueChangeListener implements NumberPickerView.OnValueChangeListener {
  private final CookingModeFragment fragment;
  private final NumberPickerView hourPicker;

  public CookingModeFragmentCookTimeMinuteValueChangeListener(CookingModeFragment cookingModeFragment, NumberPickerView hourPicker) {
    this.fragment = cookingModeFragment;
    this.hourPicker = hourPicker;
  }

  public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
    CookingModeFragment.onCookTimeMinuteChanged(this.fragment, this.hourPicker, view, oldVal, newVal);
  }
}
