/*
 * Forwards each hour change from a NumberPicker, with its old and new values, to the fragment's
 * static delay-start hour handler.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.widget.NumberPicker;

class CookingModeFragmentDelayStartHourPickerValueChangeListener implements NumberPicker.OnValueChangeListener {
  private final CookingModeFragment fragment;

  public CookingModeFragmentDelayStartHourPickerValueChangeListener(CookingModeFragment cookingModeFragment) {
    this.fragment = cookingModeFragment;
  }

  public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
    // The fragment held by this listener is passed as the handler's first argument.
    CookingModeFragment.onDelayStartHourChanged(this.fragment, numberPicker, oldVal, newVal);
  }
}
