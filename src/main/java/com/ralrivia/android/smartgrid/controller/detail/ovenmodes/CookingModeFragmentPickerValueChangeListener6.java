package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.widget.NumberPicker;

/**
 * Listens on the platform NumberPicker, not NumberPickerView, and forwards the change with nothing
 * but the fragment captured.
 */
class CookingModeFragmentPickerValueChangeListener6 implements NumberPicker.OnValueChangeListener {
  private final CookingModeFragment fragment;

  public CookingModeFragmentPickerValueChangeListener6(CookingModeFragment cookingModeFragment) {
    this.fragment = cookingModeFragment;
  }

  public void onValueChange(NumberPicker numberPicker, int i, int i2) {
    CookingModeFragment.accessor$CookingModeFragment$lambda6(this.fragment, numberPicker, i, i2);
  }
}
