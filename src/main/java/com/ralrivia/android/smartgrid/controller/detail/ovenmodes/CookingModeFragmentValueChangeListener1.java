package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/**
 * Relays a picker change to the fragment together with the picker captured at construction,
 * alongside the picker that fired.
 */
class CookingModeFragmentValueChangeListener1 implements NumberPickerView.OnValueChangeListener {
  private final CookingModeFragment fragment;
  private final NumberPickerView picker;

  public CookingModeFragmentValueChangeListener1(CookingModeFragment cookingModeFragment, NumberPickerView numberPickerView) {
    this.fragment = cookingModeFragment;
    this.picker = numberPickerView;
  }

  public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
    CookingModeFragment.accessor$CookingModeFragment$lambda1(this.fragment, this.picker, view, oldVal, newVal);
  }
}
