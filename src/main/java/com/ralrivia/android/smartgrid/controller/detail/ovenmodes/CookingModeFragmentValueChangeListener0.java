package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/**
 * Relays a picker change to the fragment with the two pickers captured at construction, so the
 * handler receives both besides the one that fired.
 */
class CookingModeFragmentValueChangeListener0 implements NumberPickerView.OnValueChangeListener {
  private final CookingModeFragment fragment;
  private final NumberPickerView firstPicker;
  private final NumberPickerView secondPicker;

  public CookingModeFragmentValueChangeListener0(CookingModeFragment cookingModeFragment, NumberPickerView numberPickerView, NumberPickerView numberPickerView2) {
    this.fragment = cookingModeFragment;
    this.firstPicker = numberPickerView;
    this.secondPicker = numberPickerView2;
  }

  public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
    CookingModeFragment.accessor$CookingModeFragment$lambda0(this.fragment, this.firstPicker, this.secondPicker, view, oldVal, newVal);
  }
}
